// Stand-in for Play services' bundled client base (BaseGmsClient): q() is its connected service proxy.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class a_2 {
    private final IInterface service;

    public a_2(IInterface service) {
        this.service = service;
    }

    public IInterface q() {
        return service;
    }
}

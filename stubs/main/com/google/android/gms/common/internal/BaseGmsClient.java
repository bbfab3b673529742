// Stand-in for Play services' bundled BaseGmsClient: getService() is its connected service proxy.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public class BaseGmsClient {
    private final IInterface service;

    public BaseGmsClient(IInterface service) {
        this.service = service;
    }

    public IInterface getService() {
        return service;
    }
}

// Stand-in for a Play services client bundled with the app, whose calls are one-way.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public class OneWayClient extends BaseGmsClient {
    public OneWayClient(IInterface service) {
        super(service);
    }
}

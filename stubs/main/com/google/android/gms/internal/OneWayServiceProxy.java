// Stand-in for the Play services service proxy bundled with the app that OneWayClient connects to.
package com.google.android.gms.internal;

import android.os.IBinder;

public class OneWayServiceProxy extends BaseProxy {
    public OneWayServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

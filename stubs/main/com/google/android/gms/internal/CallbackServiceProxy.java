// Stand-in for the Play services service proxy bundled with the app that CallbackClient connects to.
package com.google.android.gms.internal;

import android.os.IBinder;

public class CallbackServiceProxy extends BaseProxy {
    public CallbackServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}

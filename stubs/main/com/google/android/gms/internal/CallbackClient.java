// Stand-in for a Play services client bundled with the app, whose calls carry a result callback.
package com.google.android.gms.internal;

import android.os.IInterface;

import com.google.android.gms.common.internal.BaseGmsClient;

public class CallbackClient extends BaseGmsClient {
    public CallbackClient(IInterface service) {
        super(service);
    }
}

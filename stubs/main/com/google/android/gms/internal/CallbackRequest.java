// Stand-in for a Play services request parcelable bundled with the app; it is written as
// OneWayRequest is.
package com.google.android.gms.internal;

public class CallbackRequest extends OneWayRequest {
    public CallbackRequest(String value) {
        super(value);
    }
}

// Stand-in for a Play services request parcelable bundled with the app.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class OneWayRequest implements Parcelable {
    public final String value;

    public OneWayRequest(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(value);
    }
}

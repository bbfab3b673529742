// Stand-in for a Play services request parcelable bundled with the app.
package l1;

import android.os.Parcel;
import android.os.Parcelable;

public class j_2 implements Parcelable {
    public final String a;

    public j_2(String value) {
        this.a = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(a);
    }
}

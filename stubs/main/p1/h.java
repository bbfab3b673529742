// Stand-in for a Play services client bundled with the app.
package p1;

import android.os.IInterface;

public class h extends com.google.android.gms.common.internal.a_2 {
    public h(IInterface service) {
        super(service);
    }
}

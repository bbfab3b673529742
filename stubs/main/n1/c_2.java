// Stand-in for a Play services client bundled with the app.
package n1;

import android.os.IInterface;

public class c_2 extends com.google.android.gms.common.internal.a_2 {
    public c_2(IInterface service) {
        super(service);
    }
}

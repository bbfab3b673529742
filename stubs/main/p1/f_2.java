// Stand-in for Play services' bundled result callback binder: a holds the source that its result completes.
package p1;

import android.os.Binder;

public class f_2 extends Binder {
    public final D1.d a;

    public f_2(D1.d source) {
        this.a = source;
    }
}

// Stand-in for a Play services service proxy bundled with the app.
package p1;

import android.os.IBinder;

public class e_2 extends v1.a_2 {
    public e_2(IBinder remote, String token) {
        super(remote, token);
    }
}

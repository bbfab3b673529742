// Stand-in for androidx's bundled cascading popup: i is its Handler, k_3 its shown entries.
package app.speech;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class h {
    public final Handler i = new Handler(Looper.getMainLooper());
    public final ArrayList<g> k_3 = new ArrayList<>();
}

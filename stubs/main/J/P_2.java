// Stand-in for androidx's bundled ViewCompat: a maps views to their property animators.
package J;

import java.util.WeakHashMap;

public final class P_2 {
    public static final WeakHashMap a = new WeakHashMap();
}

// Stand-in for androidx's bundled CoordinatorLayout.LayoutParams: a is the child's behavior.
package w;

import android.view.ViewGroup;

public class d extends ViewGroup.LayoutParams {
    public Object a;

    public d(int width, int height) {
        super(width, height);
    }
}

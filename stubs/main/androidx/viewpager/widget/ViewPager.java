// Stand-in for androidx's bundled ViewPager, for its page-change listener.
package androidx.viewpager.widget;

public class ViewPager {
    public interface OnPageChangeListener {
        void onPageScrollStateChanged(int state);

        void onPageSelected(int position);

        /**
         * Androidx's takes a third argument, positionOffsetPixels.
         */
        void onPageScrolled(int position, float positionOffset);
    }
}

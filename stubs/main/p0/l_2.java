// Stand-in for androidx's bundled page-change listener.
package p0;

public interface l_2 {
    void e(int state);

    void i(int position);

    void l(int position, float positionOffset);
}

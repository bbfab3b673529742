package app.speech;

import k.I0_2;

/**
 * One popup entry; k() matches its b against the item.
 */
public final class g {
    public final I0_2 a;
    public final n_2 b;
    public final int c;

    public g(I0_2 target, n_2 item, int index) {
        this.a = target;
        this.b = item;
        this.c = index;
    }
}

// Stand-in for androidx's bundled delayed hover action: when it runs, the next entry's menu closes.
package app.speech;

public final class e_2 implements Runnable {
    public final SpeechAdapter a;
    public final g b;
    public final p_2 c;
    public final n_2 d;

    public e_2(SpeechAdapter adapter, g next, p_2 item, n_2 menu) {
        this.a = adapter;
        this.b = next;
        this.c = item;
        this.d = menu;
    }

    @Override
    public void run() {
        if (b != null) {
            b.b.c(false);
        }
    }
}

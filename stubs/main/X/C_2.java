// Stand-in for androidx's bundled menu-provider entry: a.o() answers whether it handled the item.
package X;

public class C_2 {
    public final Provider a;

    public C_2(Provider provider) {
        this.a = provider;
    }

    public interface Provider {
        boolean o();
    }
}

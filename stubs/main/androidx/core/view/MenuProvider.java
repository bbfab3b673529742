// Stand-in for androidx's bundled menu provider: owner.onMenuItemSelected() answers whether it
// handled the item.
package androidx.core.view;

public class MenuProvider {
    public final Owner owner;

    public MenuProvider(Owner owner) {
        this.owner = owner;
    }

    public interface Owner {
        boolean onMenuItemSelected();
    }
}

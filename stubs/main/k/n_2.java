// Stand-in for androidx's bundled menu-item click listener type.
package k;

public interface n_2 {
}

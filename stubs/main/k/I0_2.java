// Stand-in for androidx's bundled popup window type held by a popup entry.
package k;

public interface I0_2 {
}

/*
 * Mutable holder of six untyped fields, all null until set, read by the Bundle constructor.
 */
package builders;

/** Holds the fields of a Bundle before it is built. */
public final class BundleBuilder {
    public Object primary;
    public Object secondary;
    public Object kind;
    public Object extra;
    public Object meta;
    public Object options;
}

/*
 * Immutable holder that copies six values out of a BundleBuilder once, casting each to its field
 * type; a builder value of the wrong type fails here with a ClassCastException rather than later.
 */
package app.model;

import builders.BundleBuilder;

public final class Bundle {
    public final PrimaryInfo primary;
    public final SecondaryInfo secondary;
    public final LayerType kind;
    public final ExtraInfo extra;
    public final MetaInfo meta;
    public final Options options;

    public Bundle(BundleBuilder builder) {
        this.primary = (PrimaryInfo) builder.primary;
        this.secondary = (SecondaryInfo) builder.secondary;
        this.kind = (LayerType) builder.kind;
        this.extra = (ExtraInfo) builder.extra;
        this.meta = (MetaInfo) builder.meta;
        this.options = (Options) builder.options;
    }
}

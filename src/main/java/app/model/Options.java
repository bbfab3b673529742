/*
 * Immutable snapshot of three builder values, each cast to its field type when the Options is
 * constructed.
 */
package app.model;

public final class Options {
    public final SourceInfo source;
    public final Integer count;
    public final TargetInfo target;

    public Options(OptionsBuilder builder) {
        this.source = (SourceInfo) builder.source;
        this.count = (Integer) builder.count;
        this.target = (TargetInfo) builder.target;
    }
}

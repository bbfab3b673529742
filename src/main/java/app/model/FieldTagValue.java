/*
 * Immutable FieldTag whose tag() returns the number given at construction.
 */
package app.model;

public final class FieldTagValue implements FieldTag {
    private final int tag;

    public FieldTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public int tag() {
        return tag;
    }
}

/*
 * Callback interface that writes a value into a target and returns nothing.
 */
package encoding;

/** Encodes a value into a target. */
public interface Encoder {
    void accept(Object value, Object target);
}

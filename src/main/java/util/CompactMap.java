/*
 * Linear-scan map over one flat array of key/value pairs. Keys are compared with equals in pair
 * order, so the first matching pair wins.
 */
package util;

/** A map kept in one array as alternating keys and values: key i at 2i, its value at 2i+1. */
public final class CompactMap {
    public final Object[] keysAndValues;

    public CompactMap(Object[] keysAndValues) {
        this.keysAndValues = keysAndValues;
    }

    /** Returns the value stored for key, or null when the key is absent. */
    public Object get(Object key) {
        // The index + 1 bound skips a trailing key without a value in an odd-length array. A null
        // key never matches and gives null.
        for (int index = 0; index + 1 < keysAndValues.length; index += 2) {
            if (key != null && key.equals(keysAndValues[index])) {
                return keysAndValues[index + 1];
            }
        }
        return null;
    }
}

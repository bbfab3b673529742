/*
 * Base for read-only lists that can copy their elements into an array. copyInto works for any
 * subclass through size() and get(). The internal-array methods report no backing array unless a
 * subclass overrides them.
 */
package app.model;

import java.util.AbstractList;

/** An immutable list that can copy itself into an array and may expose the array behind it. */
public abstract class BaseList extends AbstractList {

    /** Copies the elements to the start of target and returns how many were copied. */
    public int copyInto(Object[] target) {
        int size = size();
        for (int index = 0; index < size; index++) {
            // target needs at least size() slots, or this throws ArrayIndexOutOfBoundsException
            // partway through. Slots past size are left untouched.
            target[index] = get(index);
        }
        return size;
    }

    /** The array the elements live in, or null when the list has none. */
    public Object[] internalArray() {
        return null;
    }

    /** Where the elements start in internalArray(); a list without one has no offset or length. */
    public int internalOffset() {
        // Callers should test internalArray() for null before asking for the offset or length,
        // since both throw here.
        throw new UnsupportedOperationException("no internal array");
    }

    public int internalLength() {
        throw new UnsupportedOperationException("no internal array");
    }
}

/*
 * A BaseList whose elements are the first length slots of a caller-supplied Object array, starting
 * at offset zero. get, size and copyInto read that array directly, and the internal accessors hand
 * the same array, a zero offset and the length to other code.
 */
package app.model;

import java.util.Objects;

import util.Indexes;

public final class ArrayBackedList extends BaseList {
    public static final ArrayBackedList EMPTY = new ArrayBackedList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the given array by reference without copying, so later writes to it show through this
     * list.
     */
    public ArrayBackedList(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int length = this.length;
        System.arraycopy(objArr2, 0, objArr, 0, length);
        return length;
    }

    @Override
    public final Object get(int i) {
        Indexes.checkIndex(i, this.length);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int internalLength() {
        return this.length;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}

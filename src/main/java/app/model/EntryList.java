/*
 * Read-only list view over an EntrySet's flat array, where entry i's key is at slot 2i and its
 * value at 2i+1; get pairs them into a new immutable entry on every call.
 */
package app.model;

import java.util.AbstractMap;
import java.util.Objects;

import util.Indexes;

public final class EntryList extends BaseList {
    public final EntrySet map;

    public EntryList(EntrySet entrySet) {
        this.map = entrySet;
    }

    @Override
    public final Object get(int i) {
        EntrySet entrySet = this.map;
        Indexes.checkIndex(i, entrySet.length);
        Object[] objArr = entrySet.entries;
        // For i = 3 the key is read from slot 6 and the value from slot 7.
        int keyIndex = i + i;
        Object obj = objArr[keyIndex];
        Objects.requireNonNull(obj);
        Object obj2 = objArr[keyIndex + 1];
        Objects.requireNonNull(obj2);
        return new AbstractMap.SimpleImmutableEntry(obj, obj2);
    }

    @Override
    public final int size() {
        return this.map.length;
    }
}

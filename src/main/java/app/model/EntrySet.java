/*
 * A set view of a CompactMap's entries backed by a flat key/value array. Iteration and copying go
 * through an EntryList built on first use and kept in cachedList, while contains asks the map
 * itself; size reports the stored length field.
 */
package app.model;

import java.util.Iterator;
import java.util.Map;

import util.CompactMap;

public final class EntrySet extends BaseSet {
    public final transient Object[] entries;
    public final transient int length;
    public final transient CompactMap map;

    public EntrySet(CompactMap map, Object[] entries) {
        this.map = map;
        this.entries = entries;
        this.length = 1;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        // Creates the list view only once and reuses it afterwards; iterator shares the same
        // cached instance.
        BaseList list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.copyInto(objArr);
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // A null value never matches, so an entry with a null value is reported absent;
            // otherwise the map's value for that key must equal the entry's value.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        BaseList list = this.cachedList;
        if (list == null) {
            list = new EntryList(this);
            this.cachedList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.length;
    }
}

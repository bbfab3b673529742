/*
 * Wraps an entry iterator and yields each entry's value; an element that is not a Map.Entry fails
 * with ClassCastException.
 */
package app.model;

import iterators.MappingIterator;

import java.util.Iterator;
import java.util.Map;

public final class ValueIterator extends MappingIterator {
    public ValueIterator(Iterator it) {
        super(it);
    }

    @Override
    public final Object transform(Object obj) {
        return ((Map.Entry) obj).getValue();
    }
}

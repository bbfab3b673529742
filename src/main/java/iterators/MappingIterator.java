/*
 * Lazy adapter over another iterator: hasNext delegates directly, and next passes each backing
 * element through transform. Exhaustion and NoSuchElementException therefore come from the backing
 * iterator, while remove keeps Iterator's default.
 */
package iterators;

import java.util.Iterator;

/** Yields transform(element) for each element of the backing iterator. */
public abstract class MappingIterator implements Iterator {
    public final Iterator backing;

    protected MappingIterator(Iterator backing) {
        this.backing = backing;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backing.next());
    }
}

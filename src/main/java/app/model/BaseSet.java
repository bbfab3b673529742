/*
 * Abstract read-only set whose subclasses copy their elements into an array and may cache a list
 * view in cachedList.
 */
package app.model;

import java.util.AbstractSet;

/** An immutable set that can copy itself into an array; cachedList is its list view, built on first use. */
public abstract class BaseSet extends AbstractSet {
    public transient BaseList cachedList;

    public abstract int copyInto(Object[] target);
}

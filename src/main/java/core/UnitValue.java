/*
 * Single-constant enum serving as the one shared no-result value.
 */
package core;

/** The single value returned by calls that have nothing to return. */
public enum UnitValue {
    INSTANCE
}

/*
 * Mutable untyped holder whose three fields stay null until assigned.
 */
package app.model;

/** Holds the fields of Options before they are built. */
public final class OptionsBuilder {
    public Object source;
    public Object count;
    public Object target;
}

/*
 * Interface exposing one int field number through its tag() method.
 */
package app.model;

/** The field-number property of an encoded field. */
public interface FieldTag {
    int tag();
}

/*
 * Interface for constants that report an int code via getValue().
 */
package app.model;

/** A constant with a numeric code. */
public interface HasValue {
    int getValue();
}

/*
 * Empty final marker type with no fields or behaviour of its own.
 */
package app.model;

public final class ExtraInfo {
}

/*
 * Empty final class with no fields, constructor logic or methods.
 */
package app.model;

public final class PrimaryInfo {
}

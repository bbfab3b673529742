/*
 * Empty final type used only for its identity as a class.
 */
package app.model;

public final class SecondaryInfo {
}

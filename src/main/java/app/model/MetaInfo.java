/*
 * Empty final type carrying no state and defining no methods.
 */
package app.model;

public final class MetaInfo {
}

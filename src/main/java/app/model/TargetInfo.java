/*
 * Empty final marker class with neither state nor behaviour.
 */
package app.model;

public final class TargetInfo {
}

/*
 * Empty final class; instances carry nothing beyond their own identity.
 */
package app.model;

public final class SourceInfo {
}

/*
 * Value pair of recognized text and a list of warnings, with equality, hash code and string form
 * all derived from both fields.
 */
package app.speech2;

import java.util.ArrayList;

public final class LocalAsrResult {
    public final String text;
    public final ArrayList<String> warnings;

    /**
     * Stores both arguments by reference without copying.
     */
    public LocalAsrResult(String text, ArrayList<String> warnings) {
        this.text = text;
        this.warnings = warnings;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalAsrResult)) {
            return false;
        }
        LocalAsrResult localAsrResult = (LocalAsrResult) obj;
        // Both fields must be non-null here and in hashCode, or a NullPointerException follows.
        return this.text.equals(localAsrResult.text) && this.warnings.equals(localAsrResult.warnings);
    }

    @Override
    public final int hashCode() {
        return warnings.hashCode() + (text.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "LocalAsrResult(text=" + text + ", warnings=" + warnings + ")";
    }
}

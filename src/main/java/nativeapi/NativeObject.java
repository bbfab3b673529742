/*
 * Base holding a mutable JNA Pointer handle, which subclasses may clear when freeing it.
 */
package nativeapi;

import com.sun.jna.Pointer;

/** An object that lives in native code and is known here by its handle. */
public abstract class NativeObject {
    public Pointer handle;

    protected NativeObject(Pointer handle) {
        this.handle = handle;
    }
}

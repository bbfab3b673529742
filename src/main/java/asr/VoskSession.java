/*
 * Wraps a native Vosk recognizer handle. close() frees it through LibVosk and then clears handle,
 * so the object stops pointing at freed memory.
 */
package asr;

import com.sun.jna.Pointer;

import nativeapi.NativeObject;

import org.vosk.LibVosk;

/** One Vosk recognizer; close frees it. */
public final class VoskSession extends NativeObject implements AutoCloseable {
    public VoskSession(Pointer handle) {
        super(handle);
    }

    @Override
    public void close() {
        LibVosk.vosk_recognizer_free(handle);
        handle = null;
    }
}

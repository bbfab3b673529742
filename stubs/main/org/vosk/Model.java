// Stand-in for Vosk's Model (org.vosk.Model): the handle of a loaded speech model.
package org.vosk;

import com.sun.jna.Pointer;

public class Model implements AutoCloseable {
    Pointer handle;

    public Model(Pointer handle) {
        this.handle = handle;
    }

    @Override
    public void close() {
        // Only drops the handle; Vosk's close frees the native model.
        handle = null;
    }
}

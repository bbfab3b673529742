/*
 * Immutable holder of the uri string that transcribeAudio reads from its call arguments.
 */
package com.ssyb.mdtool.mobile;

/** Arguments of transcribeAudio: the audio file's Uri. */
public final class TranscribeAudioArgs {
    private final String uri;

    public TranscribeAudioArgs(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}

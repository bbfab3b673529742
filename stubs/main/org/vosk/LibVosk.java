// Stand-in for Vosk's native API (org.vosk.LibVosk): the served library loads only on x86 and no
// model is served here. It is a plain speech engine: 16-bit mono PCM, an utterance runs from the
// first loud sample until half a second of quiet, and its "text" tells how long it was voiced.
package org.vosk;

import com.sun.jna.Pointer;

import java.io.File;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public final class LibVosk {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Recognizer> RECOGNIZERS = new ConcurrentHashMap<>();

    private LibVosk() {
    }

    /** A handle for a model folder that exists, else null. */
    public static Pointer vosk_model_new(String path) {
        // Any folder gives a handle; Vosk returns null when loading the model fails.
        return new File(path).isDirectory() ? new Pointer(NEXT_HANDLE.getAndIncrement()) : null;
    }

    public static Pointer vosk_recognizer_new(Model model, float sampleRate) {
        if (model.handle == null) {
            return null;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        RECOGNIZERS.put(handle, new Recognizer(sampleRate));
        return new Pointer(handle);
    }

    public static void vosk_recognizer_set_words(Pointer recognizer, boolean words) {
        // Word timings are not reported by this engine.
    }

    /** True when an utterance closed in this audio; its result is then read with vosk_recognizer_result. */
    public static boolean vosk_recognizer_accept_waveform(Pointer recognizer, byte[] data, int length) {
        return recognizer(recognizer).accept(data, length);
    }

    public static String vosk_recognizer_result(Pointer recognizer) {
        Recognizer state = recognizer(recognizer);
        String result = state.closed != null ? state.closed : state.finish();
        state.closed = null;
        return result;
    }

    public static String vosk_recognizer_final_result(Pointer recognizer) {
        return recognizer(recognizer).finish();
    }

    public static void vosk_recognizer_free(Pointer recognizer) {
        RECOGNIZERS.remove(Pointer.nativeValue(recognizer));
    }

    private static Recognizer recognizer(Pointer handle) {
        return RECOGNIZERS.get(Pointer.nativeValue(handle));
    }

    private static final class Recognizer {
        static final int LOUD = 1000;
        final float sampleRate;
        long position;
        long start = -1;
        long lastLoud;
        String closed;

        Recognizer(float sampleRate) {
            this.sampleRate = sampleRate;
        }

        /**
         * Vosk's endpointing comes from its model; here an utterance closes once sampleRate / 2
         * samples pass with none above LOUD, e.g. 8000 at 16000 Hz.
         */
        boolean accept(byte[] data, int length) {
            boolean endpoint = false;
            for (int index = 0; index + 1 < length; index += 2, position++) {
                int sample = (short) ((data[index] & 255) | data[index + 1] << 8);
                if (Math.abs(sample) > LOUD) {
                    if (start < 0) {
                        start = position;
                    }
                    lastLoud = position;
                } else if (start >= 0 && position - lastLoud >= sampleRate / 2) {
                    closed = finish();
                    endpoint = true;
                }
            }
            return endpoint;
        }

        /** Closes the open utterance, if any, and answers its JSON result. */
        String finish() {
            // Vosk gives recognized words; here the text is the first-to-last loud span, e.g.
            // 24000 samples at 16000 Hz give 1.5.
            String text = start < 0 ? ""
                    : String.format(Locale.ROOT, "语音%.1f秒", (lastLoud - start + 1) / sampleRate);
            start = -1;
            return "{\"text\" : " + JSONObject.quote(text) + "}";
        }
    }
}

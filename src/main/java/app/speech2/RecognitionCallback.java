/*
 * One-argument callback fed chunks of PCM audio. Each non-empty chunk goes to the session's Vosk
 * recognizer, and when a final result is ready it is parsed to text and, if not blank, appended to
 * the shared segments list; the unit value is returned every time.
 */
package app.speech2;

import app.speech.SpeechAdapter;

import asr.VoskSession;

import core.UnitValue;

import functions.UnaryFunction;

import java.util.ArrayList;

import org.vosk.LibVosk;

import runtime.LambdaBase;
import runtime.NullChecks;

import text.StringHelpers;

public final class RecognitionCallback extends LambdaBase implements UnaryFunction {
    public final VoskSession recognizer;
    public final ArrayList<String> segments;

    public RecognitionCallback(VoskSession session, SpeechAdapter speechAdapter, ArrayList<String> segments) {
        super(1);
        this.recognizer = session;
        this.segments = segments;
    }

    @Override
    public final Object accept(Object obj) {
        byte[] pcm = (byte[]) obj;
        NullChecks.checkParameter("pcm", pcm);
        // Empty chunks are skipped without calling the native recognizer.
        if (pcm.length != 0) {
            // A true return means Vosk has a final result ready; otherwise the audio stays
            // buffered in the recognizer and nothing is collected.
            if (LibVosk.vosk_recognizer_accept_waveform(this.recognizer.handle, pcm, pcm.length)) {
                String result = LibVosk.vosk_recognizer_result(this.recognizer.handle);
                NullChecks.checkExpression("getResult(...)", result);
                String text = SpeechAdapter.parseRecognizedText(result);
                if (StringHelpers.isBlank(text)) {
                    text = null;
                }
                if (text != null) {
                    this.segments.add(text);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}

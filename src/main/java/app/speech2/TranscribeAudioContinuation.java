/*
 * Suspendable body for an audio transcription request: it builds a SpeechAdapter on the plugin's
 * activity, recognizes the audio at the argument URI and resolves the Invoke with an object
 * holding the text, a fixed engine label and the warnings as a JSON array. create and invoke copy
 * the captured arguments to a fresh continuation and run its body immediately.
 */
package app.speech2;

import android.net.Uri;

import app.speech.SpeechAdapter;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSArray;
import app.tauri.plugin.JSObject;

import async.Resumable;

import com.ssyb.mdtool.mobile.MdtoolMobilePlugin;
import com.ssyb.mdtool.mobile.TranscribeAudioArgs;

import core.UnitValue;

import functions.BinaryFunction;

import java.util.Iterator;

import org.json.JSONArray;

import runtime.NullChecks;

import suspending.SuspendBlock;

import util.Results;

public final class TranscribeAudioContinuation extends SuspendBlock implements BinaryFunction {
    public final TranscribeAudioArgs args;
    public final Invoke invoke;
    public final MdtoolMobilePlugin plugin;

    public TranscribeAudioContinuation(MdtoolMobilePlugin mdtoolMobilePlugin, TranscribeAudioArgs transcribeAudioArgs, Invoke invoke, Resumable completion) {
        super(completion);
        this.plugin = mdtoolMobilePlugin;
        this.args = transcribeAudioArgs;
        this.invoke = invoke;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new TranscribeAudioContinuation(this.plugin, this.args, this.invoke, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        ((TranscribeAudioContinuation) create((Resumable) completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Invoke invoke = this.invoke;
        // A failure result passed in on resume is rethrown here, outside the try, so it is not
        // turned into a rejection.
        Results.throwIfFailure(obj);
        try {
            SpeechAdapter speechAdapter = new SpeechAdapter(this.plugin.activity);
            Uri uri = Uri.parse(this.args.getUri());
            NullChecks.checkExpression("parse(...)", uri);
            LocalAsrResult result = speechAdapter.recognizeFromUri(uri);
            JSObject jSObject = new JSObject();
            jSObject.put("text", result.text);
            jSObject.put("engine", "Vosk small-cn 0.22 (on-device)");
            // Warnings are copied one by one in list order, so the array keeps their order, and an
            // empty list yields an empty array.
            JSONArray jSONArray = new JSArray();
            Iterator<String> it = result.warnings.iterator();
            while (it.hasNext()) {
                jSONArray.put(it.next());
            }
            jSObject.put("warnings", jSONArray);
            invoke.resolve(jSObject);
        } catch (Exception e) {
            // Failures reject with a fixed prefix and the exception message, falling back to the
            // simple class name when the message is null.
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            invoke.reject("本地音频转写失败：".concat(message));
        }
        return UnitValue.INSTANCE;
    }
}

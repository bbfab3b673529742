/*
 * Suspendable body for a text-recognition request: it decides whether the URI names a PDF or an
 * image, runs the matching recognizer on the plugin and settles the Invoke with the JSON result or
 * a rejection. create copies the captured arguments onto a new continuation, and invoke builds one
 * and runs its body at once. A PDF is detected first by the MIME type the content resolver
 * reports, then by a .pdf ending on the path once any query is removed; anything else goes to
 * image recognition.
 */
package app.speech2;

import android.net.Uri;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import async.Resumable;

import com.ssyb.mdtool.mobile.MdtoolMobilePlugin;
import com.ssyb.mdtool.mobile.RecognizeTextArgs;

import core.UnitValue;

import functions.BinaryFunction;

import runtime.NullChecks;

import suspending.SuspendBlock;

import text.StringHelpers;

import util.Ranges;
import util.Results;

public final class RecognizeTextContinuation extends SuspendBlock implements BinaryFunction {
    public final RecognizeTextArgs args;
    public final Invoke invoke;
    public final MdtoolMobilePlugin plugin;

    public RecognizeTextContinuation(RecognizeTextArgs recognizeTextArgs, MdtoolMobilePlugin mdtoolMobilePlugin, Invoke invoke, Resumable completion) {
        super(completion);
        this.args = recognizeTextArgs;
        this.plugin = mdtoolMobilePlugin;
        this.invoke = invoke;
    }

    @Override
    public final Resumable create(Resumable completion) {
        return new RecognizeTextContinuation(this.args, this.plugin, this.invoke, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        UnitValue unit = UnitValue.INSTANCE;
        ((RecognizeTextContinuation) create((Resumable) completion)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        JSObject jSObject;
        Integer maxPages;
        Invoke invoke = this.invoke;
        MdtoolMobilePlugin mdtoolMobilePlugin = this.plugin;
        // A failure result passed in on resume is rethrown here, outside the try, so it does not
        // become a rejection.
        Results.throwIfFailure(obj);
        try {
            Uri parse = Uri.parse(this.args.getUri());
            String type = mdtoolMobilePlugin.activity.getContentResolver().getType(parse);
            if (type == null) {
                // An unknown type becomes empty so the case-insensitive comparison below has a
                // non-null string.
                type = "";
            }
            if (type.equalsIgnoreCase("application/pdf")) {
                NullChecks.checkNotNull(parse);
                maxPages = this.args.getMaxPages();
                // The requested page count, or 80 when none is given, goes through Ranges.clamp
                // with bounds 1 and 200.
                jSObject = MdtoolMobilePlugin.recognizePdf(mdtoolMobilePlugin, parse, Ranges.clamp(maxPages != null ? maxPages.intValue() : 80, 1, 200));
            } else {
                String path = this.args.getUri();
                NullChecks.checkParameter("<this>", path);
                // Drop the query part before checking the extension.
                int queryStart = path.indexOf('?', 0);
                if (queryStart != -1) {
                    path = path.substring(0, queryStart);
                    NullChecks.checkExpression("substring(...)", path);
                }
                NullChecks.checkNotNull(parse);
                // Case-insensitive comparison of the path's last four characters with .pdf, so a
                // URI such as scan.PDF?v=2, trimmed to scan.PDF, is sent to the PDF path.
                if (StringHelpers.regionMatches(path.length() - ".pdf".length(), 0, ".pdf".length(), path, ".pdf", true)) {
                    maxPages = this.args.getMaxPages();
                    jSObject = MdtoolMobilePlugin.recognizePdf(mdtoolMobilePlugin, parse, Ranges.clamp(maxPages != null ? maxPages.intValue() : 80, 1, 200));
                } else {
                    jSObject = MdtoolMobilePlugin.recognizeImage(mdtoolMobilePlugin, parse);
                }
            }
            invoke.resolve(jSObject);
        } catch (Exception e) {
            // Any exception from parsing, type lookup or recognition becomes a rejection made of a
            // fixed prefix plus the message, or the exception's simple class name when the message
            // is null, so nothing propagates to the caller.
            String message = e.getMessage();
            if (message == null) {
                message = e.getClass().getSimpleName();
            }
            invoke.reject("本地 OCR 失败：".concat(message));
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Exposes two Tauri commands that parse their arguments into value objects and run a continuation
 * on a fresh thread. The static OCR helpers open a Uri through the activity's content resolver and
 * decode it to bitmaps. ocr converts each bitmap to 8-bit grey and runs Tesseract on it, and
 * result packages the text, engine name and warnings. The activity field is the only instance
 * state these helpers read.
 */
package com.ssyb.mdtool.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.speech2.RecognizeTextContinuation;
import app.speech2.TranscribeAudioContinuation;
import app.tauri.plugin.Command;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSArray;
import app.tauri.plugin.JSObject;
import app.tauri.plugin.Plugin;
import app.tauri.plugin.TauriPlugin;

import functions.BinaryFunction;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.tesseract.TessBaseAPI;
import org.json.JSONException;

/** The plugin's two commands: on-device speech to text, and OCR of an image or a PDF. */
@TauriPlugin
public class MdtoolMobilePlugin extends Plugin {
    /** Tesseract reads its language data from TESSDATA_PREFIX. */
    static final String OCR_LANGUAGES = "chi_sim+eng";
    /** PDF pages are rendered at three times their size in points, about 216 dpi. */
    static final int PDF_SCALE = 3;

    public final Activity activity;

    public MdtoolMobilePlugin(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Command
    public void recognizeText(Invoke invoke) {
        JSObject args = invoke.getArgs();
        // maxPages stays null when isNull reports it absent or JSON null, so a missing limit is
        // never read as optInt's 0.
        RecognizeTextArgs parsed = new RecognizeTextArgs(args.optString("uri"),
                args.isNull("maxPages") ? null : args.optInt("maxPages"));
        // The command method returns immediately. The Invoke is carried into the continuation, so
        // the answer comes later from the worker thread.
        runInBackground(new RecognizeTextContinuation(parsed, this, invoke, null));
    }

    @Command
    public void transcribeAudio(Invoke invoke) {
        TranscribeAudioArgs parsed = new TranscribeAudioArgs(invoke.getArgs().optString("uri"));
        runInBackground(new TranscribeAudioContinuation(this, parsed, invoke, null));
    }

    /** Runs a command's continuation off the calling thread; it resolves or rejects the Invoke itself. */
    private static void runInBackground(BinaryFunction continuation) {
        // Each call starts its own thread named mdtool-mobile, so commands can run concurrently
        // and long OCR or transcription work does not block the calling thread.
        new Thread(() -> continuation.invoke(null, null), "mdtool-mobile").start();
    }

    public static JSObject recognizeImage(MdtoolMobilePlugin plugin, Uri uri) throws Exception {
        Bitmap bitmap;
        // try-with-resources closes the stream once decoding ends. A null stream from the resolver
        // is folded into the same decode error below.
        try (InputStream input = plugin.activity.getContentResolver().openInputStream(uri)) {
            bitmap = input == null ? null : BitmapFactory.decodeStream(input);
        }
        // decodeStream gives null for data that is not an image, such as a plain text file, and
        // this becomes the rejection message.
        if (bitmap == null) {
            throw new IllegalArgumentException("无法解码图片");
        }
        return result(ocr(bitmap), new JSArray());
    }

    /** Reads at most maxPages pages; their texts are joined with a blank line. */
    public static JSObject recognizePdf(MdtoolMobilePlugin plugin, Uri uri, int maxPages) throws Exception {
        // Opened read-only. PdfRenderer takes over the descriptor, and closing the renderer closes
        // it.
        ParcelFileDescriptor descriptor = plugin.activity.getContentResolver().openFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new IllegalArgumentException("无法打开 PDF 文件");
        }
        ArrayList<String> texts = new ArrayList<>();
        JSArray warnings = new JSArray();
        try (PdfRenderer renderer = new PdfRenderer(descriptor)) {
            int pageCount = renderer.getPageCount();
            // For example, 81 pages with maxPages 80 reads pages 0 to 79. A negative maxPages
            // makes the loop read nothing.
            int pagesRead = Math.min(pageCount, maxPages);
            for (int index = 0; index < pagesRead; index++) {
                // Android allows only one open page per renderer, so each page is closed before
                // the next one is opened.
                try (PdfRenderer.Page page = renderer.openPage(index)) {
                    // Three pixels per point, so an A4 page of 595 by 842 points becomes a 1785 by
                    // 2526 bitmap.
                    Bitmap bitmap = Bitmap.createBitmap(page.getWidth() * PDF_SCALE, page.getHeight() * PDF_SCALE, Bitmap.Config.ARGB_8888);
                    // ocr ignores alpha, so pixels the page leaves transparent would read as
                    // black. Painting white first keeps unmarked areas white.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    String text = ocr(bitmap);
                    // Pages without text add nothing, so blank pages leave no extra blank lines in
                    // the joined result.
                    if (!text.isEmpty()) {
                        texts.add(text);
                    }
                }
            }
            // Only a truncated read gets a warning, and it carries both the total and the number
            // read.
            if (pageCount > pagesRead) {
                warnings.put("PDF 共 " + pageCount + " 页，只识别了前 " + pagesRead + " 页。");
            }
        }
        return result(String.join("\n\n", texts), warnings);
    }

    private static JSObject result(String text, JSArray warnings) throws JSONException {
        JSObject result = new JSObject();
        result.put("text", text);
        // The label names the language set, giving "Tesseract chi_sim+eng (on-device)".
        result.put("engine", "Tesseract " + OCR_LANGUAGES + " (on-device)");
        result.put("warnings", warnings);
        return result;
    }

    /** Runs Tesseract on the bitmap's grey levels and returns the trimmed text. */
    static String ocr(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Memory grows with the pixel count: the 1785 by 2526 page above holds about 4.5 million
        // pixels, roughly 18 MB for this int array alone.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] grey = new byte[pixels.length];
        for (int index = 0; index < pixels.length; index++) {
            int pixel = pixels[index];
            // Weighted luma in integer arithmetic. Pure red (255,0,0) gives 255*299/1000 = 76 and
            // white gives 255. The byte cast keeps the low 8 bits, which an 8-bit grey image
            // treats as unsigned.
            grey[index] = (byte) ((Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000);
        }
        TessBaseAPI api = new TessBaseAPI();
        try {
            // A new engine is created and initialised on every call. A null data path leaves the
            // lookup to the environment, and a non-zero return means the languages failed to load.
            if (api.Init((String) null, OCR_LANGUAGES) != 0) {
                throw new IllegalStateException("无法加载 OCR 语言数据（" + OCR_LANGUAGES + "）");
            }
            // One byte per pixel, with a row stride equal to width, matches the packed grey array
            // built above.
            api.SetImage(grey, width, height, 1, width);
            BytePointer text = api.GetUTF8Text();
            try {
                // Surrounding white space from Tesseract is stripped, and a null result becomes
                // the empty string.
                return text == null ? "" : text.getString(StandardCharsets.UTF_8).strip();
            } finally {
                if (text != null) {
                    // The UTF-8 buffer lives in native memory, so it is freed here once it has
                    // been copied into a Java string.
                    text.deallocate();
                }
            }
        } finally {
            // Runs even when Init or recognition threw. End releases the engine's data and close
            // frees the native object.
            api.End();
            api.close();
        }
    }
}

/*
 * End-to-end Robolectric tests that call the plugin commands as Tauri would, using generated WAV,
 * PNG and PDF files and shadowed PDF rendering. Each test waits for the background thread to
 * resolve or reject.
 */
package com.ssyb.mdtool.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import device.DeviceAudio;
import device.ShadowPdfPage;
import device.ShadowPdfRenderer;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfPage.class})
public class MdtoolMobilePluginTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Activity activity;
    private MdtoolMobilePlugin plugin;

    @Before
    public void setUp() {
        // Runs before each test, ahead of building the activity whose content resolver the plugin
        // reads files through.
        DeviceAudio.install();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new MdtoolMobilePlugin(activity);
    }

    /** Sends one command as Tauri would and returns what it resolved with, or the reject message. */
    private Object call(Consumer<Invoke> command, String uri, Object maxPages) throws Exception {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        JSObject args = new JSObject();
        args.put("uri", uri);
        // putOpt skips a null value, so maxPages is then absent, and recognizeText turns that into
        // null.
        args.putOpt("maxPages", maxPages);
        // Whichever of resolve or reject fires completes the future: the resolved data if present,
        // otherwise the rejection message.
        command.accept(new Invoke(args, (resolved, rejected) -> answer.complete(resolved != null ? resolved : rejected)));
        // A command that never answers fails the test with TimeoutException after three minutes.
        return answer.get(3, TimeUnit.MINUTES);
    }

    private static String uri(File file) {
        // Builds a file Uri string that the content resolver can open.
        return "file://" + file.getAbsolutePath();
    }

    @Test
    public void transcribeAudioResolvesEachUtteranceAndWarnsOnSilence() throws Exception {
        File speech = TestFiles.wav(folder.newFile("speech.wav"), 22050, 2, 0.8, 1.0, 1.5);
        JSONObject result = (JSONObject) call(plugin::transcribeAudio, uri(speech), null);
        // Each recognised utterance gets its own text, with a blank line between them.
        assertEquals("语音0.8秒\n\n语音1.5秒", result.getString("text"));
        assertEquals("Vosk small-cn 0.22 (on-device)", result.getString("engine"));
        assertEquals(0, result.getJSONArray("warnings").length());
        // After a transcription, the model directory holds a .mdtool-ready marker file.
        assertTrue(new File(activity.getFilesDir(), "models/vosk-model-small-cn-0.22/.mdtool-ready").isFile());

        File silence = TestFiles.wav(folder.newFile("silence.wav"), 16000, 1, 0, 2.0);
        // Silent mono 16 kHz audio still resolves rather than rejects.
        result = (JSONObject) call(plugin::transcribeAudio, uri(silence), null);
        assertEquals("", result.getString("text"));
        // The silent result has empty text plus exactly one warning.
        assertEquals("音频已在设备端完成识别，但没有检测到清晰语音。", result.getJSONArray("warnings").getString(0));
    }

    @Test
    public void transcribeAudioRejectsAFileThatCannotBeOpened() throws Exception {
        Object answer = call(plugin::transcribeAudio, uri(new File(folder.getRoot(), "missing.wav")), null);
        // A missing file rejects with a message carrying the transcription-failure prefix.
        assertTrue(String.valueOf(answer), ((String) answer).startsWith("本地音频转写失败："));
    }

    @Test
    public void recognizeTextReadsAnImage() throws Exception {
        File image = TestFiles.png(folder.newFile("note.png"), "Hello World\nOcr Test 42");
        JSONObject result = (JSONObject) call(plugin::recognizeText, uri(image), null);
        // A decodable image returns its OCR text line for line, with an empty warnings array.
        assertEquals("Hello World\nOcr Test 42", result.getString("text"));
        assertEquals(0, result.getJSONArray("warnings").length());
    }

    @Test
    public void recognizeTextReadsAPdfUpToMaxPages() throws Exception {
        File pdf = TestFiles.pdf(folder.newFile("book.pdf"), "First page", "Second page", "Third page");
        // maxPages 2 reads 2 of the 3 pages, so the truncation warning carries both counts.
        JSONObject result = (JSONObject) call(plugin::recognizeText, uri(pdf), 2);
        assertEquals("First page\n\nSecond page", result.getString("text"));
        assertEquals("PDF 共 3 页，只识别了前 2 页。", result.getJSONArray("warnings").getString(0));

        result = (JSONObject) call(plugin::recognizeText, uri(pdf), null);
        // Without maxPages all three pages are read and joined, and no warning is added.
        assertEquals("First page\n\nSecond page\n\nThird page", result.getString("text"));
        assertEquals(0, result.getJSONArray("warnings").length());
    }

    @Test
    public void pageLimitDefaultsTo80AndIsAtLeastOne() throws Exception {
        // 81 blank pages give empty text, so only the warnings show the page limit.
        File pdf = TestFiles.pdf(folder.newFile("blank.pdf"), Collections.nCopies(81, "").toArray(new String[0]));
        // With no limit, 80 pages are read.
        assertEquals("PDF 共 81 页，只识别了前 80 页。", warnings(call(plugin::recognizeText, uri(pdf), null)).getString(0));
        // A limit of 0 is raised to 1, so this run also warns.
        assertEquals("PDF 共 81 页，只识别了前 1 页。", warnings(call(plugin::recognizeText, uri(pdf), 0)).getString(0));
    }

    private static JSONArray warnings(Object answer) throws Exception {
        return ((JSONObject) answer).getJSONArray("warnings");
    }

    @Test
    public void aPdfSuffixBeforeTheQueryChoosesThePdfWay() throws Exception {
        // An upper-case .PDF followed by a query string must still be read as a PDF.
        File pdf = TestFiles.pdf(folder.newFile("scan.PDF"), "", "");
        // Both pages are blank, so the single truncation warning from reading 1 of 2 pages is the
        // only sign the PDF branch ran.
        assertEquals(1, warnings(call(plugin::recognizeText, uri(pdf) + "?v=2", 1)).length());
    }

    @Test
    public void recognizeTextRejectsAFileThatIsNoImage() throws Exception {
        File text = folder.newFile("notes.txt");
        Files.writeString(text.toPath(), "plain text");
        // Plain text fails to decode as a bitmap, and the decode error is rejected after the
        // OCR-failure prefix.
        assertEquals("本地 OCR 失败：无法解码图片", call(plugin::recognizeText, uri(text), null));
    }
}

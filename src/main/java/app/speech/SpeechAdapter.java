/*
 * Serves several AndroidX menu, window-inset, pager and WebView-boundary callbacks by casting
 * delegate to the type each call expects and forwarding to it, and also runs on-device speech
 * recognition. recognizeFromUri unpacks the bundled Vosk model once, opens a 16 kHz recognizer and
 * calls streamAudioSamples. That method decodes the first audio track with MediaExtractor and
 * MediaCodec, converts each chunk with resampleToMono16k and hands it to a RecognitionCallback
 * that shares the texts list. The final recognizer result is parsed by parseRecognizedText and
 * added to that list. sendRequest writes a parcel to a service binder in one-way or callback form
 * depending on kind.
 */
package app.speech;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.webkit.internal.WebViewProviderFactory;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.BaseProxy;
import com.google.android.gms.internal.CallbackApi;
import com.google.android.gms.internal.CallbackClient;
import com.google.android.gms.internal.CallbackRequest;
import com.google.android.gms.internal.CallbackServiceProxy;
import com.google.android.gms.internal.OneWayClient;
import com.google.android.gms.internal.OneWayRequest;
import com.google.android.gms.internal.OneWayServiceProxy;
import com.google.android.gms.internal.ResultCallback;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.ssyb.mdtool.RustWebView;
import com.sun.jna.Pointer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONObject;
import org.vosk.LibVosk;
import org.vosk.Model;

import app.speech2.LocalAsrResult;
import app.speech2.RecognitionCallback;

import asr.VoskSession;

import runtime.NullChecks;

import text.StringHelpers;

import util.Closeables;
import util.Ranges;

/**
 * One adapter serves several callback interfaces. Each method casts delegate to the type it needs,
 * so a method works only when delegate holds that type; kind affects only sendRequest().
 */
public class SpeechAdapter implements MenuItemHoverListener, MenuPresenter.Callback, MenuBuilder.Callback,
        WebViewProviderFactory, ViewPager.OnPageChangeListener, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction. sendRequest() handles 8 in its own branch and sends every other value
     * through the default branch.
     */
    public final int kind;
    /**
     * Public and mutable; its required runtime type depends on the method called, and a method
     * given the wrong type fails with ClassCastException at its cast.
     */
    public Object delegate;

    /**
     * Leaves delegate null. Of the methods that read delegate, only the kind 8 branch of
     * sendRequest handles null, by writing a 0 marker; the rest dereference it.
     */
    public SpeechAdapter(int kind) {
        this.kind = kind;
    }

    /** Returns the trimmed "text" field of a Vosk JSON result, or an empty string. */
    public static String parseRecognizedText(String json) {
        try {
            // optString yields the empty default when "text" is absent, so missing and empty text
            // give the same result.
            String text = new JSONObject(json).optString("text", "");
            NullChecks.checkExpression("optString(...)", text);
            // For {"text":"  hello "} this returns "hello"; strip() removes Unicode whitespace,
            // not just ASCII spaces.
            return text.strip();
        } catch (Exception ignored) {
            // Any failure, including malformed JSON, is reported as an empty string rather than
            // thrown.
            return "";
        }
    }

    /** Downmixes interleaved 16-bit little-endian PCM to mono and resamples it to 16 kHz. */
    public static byte[] resampleToMono16k(int sampleRate, byte[] source, int channels) {
        // Fewer than two bytes cannot hold one 16-bit sample, and a non-positive rate or channel
        // count would divide by zero below.
        if (source.length < 2 || sampleRate <= 0 || channels <= 0) return new byte[0];
        // An odd trailing byte is dropped by the integer division.
        int sampleCount = source.length / 2;
        // Samples left over after the last full frame are read into frames but never indexed: 10
        // bytes with 2 channels give 5 samples and 2 frames, so sample 4 is ignored.
        int frameCount = sampleCount / channels;
        if (frameCount <= 0) return new byte[0];

        short[] frames = new short[sampleCount];
        ByteBuffer input = ByteBuffer.wrap(source).order(ByteOrder.LITTLE_ENDIAN);
        for (int index = 0; index < frames.length; index++) frames[index] = input.getShort();

        // Scales the frame count to the 16 kHz rate: 4410 frames at 44100 Hz become 1600.0 target
        // frames.
        double scaledFrames = (double) frameCount * 16_000 / sampleRate;
        if (Double.isNaN(scaledFrames)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Rounds to the nearest int after clamping to the int range, and keeps at least one output
        // frame so a very short chunk still yields data.
        int targetFrames = Math.max(1,
                scaledFrames > Integer.MAX_VALUE ? Integer.MAX_VALUE
                : scaledFrames < Integer.MIN_VALUE ? Integer.MIN_VALUE : (int) Math.round(scaledFrames));
        byte[] result = new byte[targetFrames * 2];
        for (int frame = 0; frame < targetFrames; frame++) {
            // Picks the nearest earlier source frame with no interpolation: output frame 100 at
            // 44100 Hz maps to 100*44100/16000 = 275. The long arithmetic avoids int overflow, and
            // the min keeps the index on the last frame.
            int sourceFrame = (int) Math.min((long) frame * sampleRate / 16_000, (long) frameCount - 1L);
            int sum = 0;
            for (int channel = 0; channel < channels; channel++) sum += frames[sourceFrame * channels + channel];
            // The average truncates toward zero, and the clamp keeps the value inside the 16-bit
            // range.
            int mono = Ranges.clamp(sum / channels, Short.MIN_VALUE, Short.MAX_VALUE);
            // Writes little-endian, low byte first; masking the unsigned shift gives the correct
            // high byte for negative values, so -2 becomes bytes 0xFE, 0xFF.
            result[frame * 2] = (byte) (mono & 255);
            result[frame * 2 + 1] = (byte) (mono >>> 8 & 255);
        }
        return result;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closing) {
        // When a submenu closes, its root menu is closed too, called with false.
        if (menu instanceof SubMenuBuilder) ((SubMenuBuilder) menu).mParentMenu.getRootMenu().close(false);
        // delegate must be an ActionMenuPresenter here.
        MenuPresenter.Callback callback = ((ActionMenuPresenter) this.delegate).mCallback;
        // delegate is expected to be an ActionMenuPresenter; the close is forwarded only when its
        // callback is set.
        if (callback != null) callback.onCloseMenu(menu, closing);
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(RustWebView rustWebView) {
        // delegate must be the boundary-interface factory; the returned object is converted to the
        // support-library WebView provider interface through reflection.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return (WebViewProviderBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class, factory.createWebView(rustWebView));
    }

    @Override
    public String[] getWebViewFeatures() {
        // Unlike createWebView and getStatics, the feature array is returned as the factory gives
        // it, with no conversion.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return factory.getSupportedFeatures();
    }

    /**
     * This removes only runnables posted with this menu as token, which cancels a delayed action
     * scheduled by onItemHoverEnter() for it.
     */
    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem menuItem) {
        ((CascadingMenuPopup) this.delegate).mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    /**
     * The pager callbacks onPageScrollStateChanged, onPageSelected and onPageScrolled have empty
     * bodies, so pager events have no effect here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.delegate;
        MenuBuilder ownMenu = presenter.mMenu;
        // The presenter's own top-level menu is not a submenu, so opening it is reported as not
        // handled.
        if (menu == ownMenu) {
            return false;
        }
        ((SubMenuBuilder) menu).mItem.getClass();
        // Other menus are forwarded to the presenter's callback, and false is returned when none
        // is set.
        MenuPresenter.Callback callback = presenter.mCallback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        // Forwards only when the ActionMenuView has a menu-builder callback set.
        Toolbar.MenuCallbacks listener = ((ActionMenuView) this.delegate).mMenuBuilderCallback;
        if (listener != null) {
            listener.onMenuModeChange(menu);
        }
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        // Same pattern as createWebView: the factory's statics object is converted to the
        // support-library interface.
        WebViewProviderFactoryBoundaryInterface factory = (WebViewProviderFactoryBoundaryInterface) this.delegate;
        return (StaticsBoundaryInterface) BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class, factory.getStatics());
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // The listener must also be a Toolbar.MenuCallbacks, because of the cast below.
        ActionMenuView.OnMenuItemClickListener listener = ((ActionMenuView) this.delegate).mOnMenuItemClickListener;
        if (listener != null) {
            // Walks the toolbar's menu providers in list order and stops at the first whose owner
            // reports the item handled; false means no listener or no provider handled it.
            for (MenuProvider entry : ((Toolbar.MenuCallbacks) listener).toolbar.mMenuHostHelper.mMenuProviders) {
                if (entry.owner.onMenuItemSelected()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Page selection is ignored.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat.Impl insetsImpl = insets.mImpl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.delegate;
        // Equal insets skip the work below but are still returned unchanged.
        if (!Objects.equals(coordinatorLayout.mLastInsets, insets)) {
            coordinatorLayout.mLastInsets = insets;
            // The status bar background is drawn only when there is a top system inset.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            // With no top inset and no background there is nothing to draw, so the layout is
            // marked will-not-draw and its onDraw is skipped.
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View childAt = coordinatorLayout.getChildAt(index);
                    if (childAt.getFitsSystemWindows()) {
                        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) childAt.getLayoutParams();
                        if (params.mBehavior != null && insetsImpl.isConsumed()) {
                            break;
                        }
                    }
                }
            }
            // A layout pass is requested only when the insets changed.
            coordinatorLayout.requestLayout();
        }
        // The insets are returned unconsumed, so they continue to propagate.
        return insets;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
        CascadingMenuPopup popup = (CascadingMenuPopup) this.delegate;
        // A null token clears every pending hover action, so at most the one posted below stays
        // queued.
        popup.mSubMenuHoverHandler.removeCallbacksAndMessages(null);
        // The list holds CascadingMenuInfo entries, and each element is cast when read.
        ArrayList entries = popup.mShowingMenus;
        int size = entries.size();
        int index = 0;
        // This is a linear search for the entry holding menu. A result of -1 means it is absent,
        // and nothing is scheduled.
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((CascadingMenuInfo) entries.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        // next is null when menu is the last entry.
        CascadingMenuInfo next = nextIndex < entries.size() ? (CascadingMenuInfo) entries.get(nextIndex) : null;
        // Using menu as token lets onItemHoverExit() cancel this runnable. It runs 200 ms later on
        // the uptime clock.
        popup.mSubMenuHoverHandler.postAtTime(new MenuHoverAction(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    /**
     * Kind 8 sends transaction 1 one-way and then completes the source with null. Other kinds send
     * through proxy.transactAndReadException with code 2 and pass a callback binder that receives
     * the result.
     */
    public void sendRequest(Object target, Object completion) {
        try {
            // Kind 8 takes the one-way branch; every other kind falls into the callback branch.
            switch (this.kind) {
                case 8: {
                    BaseGmsClient client = (OneWayClient) target;
                    TaskCompletionSource source = (TaskCompletionSource) completion;
                    BaseProxy proxy = (OneWayServiceProxy) client.getService();
                    OneWayRequest request = (OneWayRequest) this.delegate;
                    Parcel parcel = Parcel.obtain();
                    // The interface token lets the remote side check that the parcel targets its
                    // descriptor.
                    parcel.writeInterfaceToken(proxy.descriptor);
                    // A 0 or 1 flag tells the receiver whether a request object follows.
                    if (request == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        request.writeToParcel(parcel, 0);
                    }
                    try {
                        // A one-way call has no reply parcel.
                        proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                    } finally {
                        // The parcel is recycled even if transact throws.
                        parcel.recycle();
                    }
                    // The task completes as soon as the send returns, without waiting for the
                    // remote side to process it.
                    source.task.setResult(null);
                    return;
                }
                default: {
                    BaseGmsClient client = (CallbackClient) target;
                    TaskCompletionSource source = (TaskCompletionSource) completion;
                    // The callback binder wraps the completion source so the remote service can
                    // complete the task later.
                    ResultCallback callback = new ResultCallback(source);
                    BaseProxy proxy = (CallbackServiceProxy) client.getService();
                    CallbackRequest request = (CallbackRequest) this.delegate;
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    // The write order of callback binder, presence flag, request and trailing null
                    // binder must match the order the remote side reads.
                    parcel.writeStrongBinder(callback);
                    // The flag is always 1 here, so this branch needs a non-null request in
                    // delegate.
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    parcel.writeStrongBinder(null);
                    proxy.transactAndReadException(parcel, 2);
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as a binder failure leave as they are, not wrapped in a
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes the audio track of {@code uri} and passes 16 kHz mono PCM chunks to {@code callback}. */
    public void streamAudioSamples(Uri uri, RecognitionCallback callback) throws IOException {
        // delegate must be an Activity; the file is opened read-only through its content resolver.
        AssetFileDescriptor descriptor = ((Activity) this.delegate).getContentResolver().openAssetFileDescriptor(uri, "r");
        if (descriptor == null) {
            throw new IllegalArgumentException("无法打开音频文件");
        }
        MediaExtractor extractor = new MediaExtractor();
        MediaFormat trackFormat = null;
        MediaCodec codec;
        try {
            // A negative declared length means the length is unknown, so the whole file descriptor
            // is given to the extractor.
            if (descriptor.getDeclaredLength() >= 0) {
                extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getDeclaredLength());
            } else {
                extractor.setDataSource(descriptor.getFileDescriptor());
            }
            int trackCount = extractor.getTrackCount();
            int trackIndex = -1;
            // Only the first track whose MIME type starts with "audio/" is used; later audio
            // tracks are ignored.
            for (int index = 0; index < trackCount; index++) {
                MediaFormat candidate = extractor.getTrackFormat(index);
                NullChecks.checkExpression("getTrackFormat(...)", candidate);
                String string = candidate.getString("mime");
                // A track with no MIME type is treated as empty and so never matches.
                if (string == null) {
                    string = "";
                }
                if (string.startsWith("audio/")) {
                    trackIndex = index;
                    trackFormat = candidate;
                    break;
                }
            }
            if (trackIndex < 0 || trackFormat == null) {
                throw new IllegalArgumentException("文件中没有可解码的音轨");
            }
            extractor.selectTrack(trackIndex);
            String mime = trackFormat.getString("mime");
            if (mime == null) {
                throw new IllegalArgumentException("音轨格式缺失");
            }
            // The decoder is chosen by the track's MIME type.
            codec = MediaCodec.createDecoderByType(mime);
            NullChecks.checkExpression("createDecoderByType(...)", codec);
            // No surface and no crypto, and flags 0 configure a decoder rather than an encoder.
            codec.configure(trackFormat, null, null, 0);
            codec.start();
        } catch (Exception e) {
            // Setup failures release the extractor and descriptor before the exception is
            // rethrown.
            extractor.release();
            descriptor.close();
            throw e;
        }
        // Starting values come from the container format; the output-format change below can
        // replace them.
        int sampleRate = trackFormat.getInteger("sample-rate");
        int channels = trackFormat.getInteger("channel-count");
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        boolean inputDone = false;
        boolean outputDone = false;
        // Each pass feeds at most one input buffer and drains at most one output buffer, until an
        // output buffer carries the end-of-stream flag.
        while (!outputDone) {
            try {
                if (!inputDone) {
                    // Waits up to 10,000 microseconds; a negative index means no input buffer is
                    // free yet, and the pass goes on to draining output.
                    int inputIndex = codec.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = codec.getInputBuffer(inputIndex);
                        if (inputBuffer == null) {
                            throw new IllegalStateException("无法取得音频解码缓冲区");
                        }
                        int sampleSize = extractor.readSampleData(inputBuffer, 0);
                        if (sampleSize < 0) {
                            // End of stream
                            codec.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            // Passes the sample's presentation time, then moves the extractor to
                            // the next sample.
                            codec.queueInputBuffer(inputIndex, 0, sampleSize, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                // Other negative results, such as try-again-later, match neither branch and the
                // loop simply repeats.
                int outputIndex = codec.dequeueOutputBuffer(bufferInfo, 10000L);
                // A new output format's decoded rate or channel count can
                // differ from the container's.
                if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // Output format changed
                    MediaFormat outputFormat = codec.getOutputFormat();
                    NullChecks.checkExpression("getOutputFormat(...)", outputFormat);
                    sampleRate = outputFormat.getInteger("sample-rate");
                    channels = outputFormat.getInteger("channel-count");
                } else if (outputIndex >= 0) {
                    ByteBuffer outputBuffer = codec.getOutputBuffer(outputIndex);
                    if (outputBuffer != null && bufferInfo.size > 0) {
                        // Only the valid region given by offset and size is copied out of the
                        // codec buffer.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);
                        byte[] chunk = new byte[bufferInfo.size];
                        outputBuffer.get(chunk);
                        // Each chunk is converted on its own, so target-frame rounding happens per
                        // chunk.
                        callback.accept(resampleToMono16k(sampleRate, chunk, channels));
                    }
                    // The buffer goes back to the codec without rendering, and it must be released
                    // before the end-of-stream check ends the loop.
                    codec.releaseOutputBuffer(outputIndex, false);
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            } catch (Throwable th) {
                // Any error during decoding stops and releases the codec, extractor and descriptor
                // before rethrowing.
                codec.stop();
                codec.release();
                extractor.release();
                descriptor.close();
                throw th;
            }
        }
        // Normal completion releases the same resources in the same order.
        codec.stop();
        codec.release();
        extractor.release();
        descriptor.close();
    }

    /** Transcribes the audio at {@code uri} on the device with the bundled Vosk model. */
    public LocalAsrResult recognizeFromUri(Uri uri) throws IOException {
        // The model lives under the activity's private files directory, so delegate must be an
        // Activity.
        File modelsDir = new File(((Activity) this.delegate).getFilesDir(), "models");
        File modelDir = new File(modelsDir, "vosk-model-small-cn-0.22");
        File readyMarker = new File(modelDir, ".mdtool-ready");
        // The bundled model is unpacked once; the marker file records a finished extraction.
        if (!readyMarker.exists()) {
            modelsDir.mkdirs();
            // The canonical path of the models directory is the base for the containment check on
            // each entry.
            String path = modelsDir.getCanonicalFile().getPath();
            InputStream input = ((Activity) this.delegate).getAssets().open("models/vosk-model-small-cn-0.22.zip");
            try {
                NullChecks.checkNotNull(input);
                // The asset stream is buffered in 8192 bytes unless it already is a
                // BufferedInputStream.
                ZipInputStream zip = new ZipInputStream(input instanceof BufferedInputStream ? (BufferedInputStream) input : new BufferedInputStream(input, 8192));
                try {
                    for (ZipEntry nextEntry = zip.getNextEntry(); nextEntry != null; nextEntry = zip.getNextEntry()) {
                        // Canonicalizing resolves ".." segments, so the prefix check sees the real
                        // destination.
                        File canonicalFile = new File(modelsDir, nextEntry.getName()).getCanonicalFile();
                        String entryPath = canonicalFile.getPath();
                        NullChecks.checkExpression("getPath(...)", entryPath);
                        // Rejects entries that would land outside the models directory.
                        if (!entryPath.startsWith(path + File.separator)) {
                            // The appended separator stops a sibling such as a models-x directory
                            // from passing the prefix test, and an entry resolving to the models
                            // directory itself is also rejected.
                            throw new SecurityException("语音模型压缩包包含无效路径");
                        }
                        if (nextEntry.isDirectory()) {
                            // Directory entries only create directories; file entries first create
                            // their parent so the zip may list files before their folders.
                            canonicalFile.mkdirs();
                        } else {
                            File parentFile = canonicalFile.getParentFile();
                            if (parentFile != null) {
                                parentFile.mkdirs();
                            }
                            FileOutputStream output = new FileOutputStream(canonicalFile);
                            try {
                                byte[] buffer = new byte[8192];
                                // Copies the current entry until read returns -1 at the entry's
                                // end.
                                for (int read = zip.read(buffer); read >= 0; read = zip.read(buffer)) {
                                    output.write(buffer, 0, read);
                                }
                            } catch (Throwable th) {
                                Closeables.closeAfterFailure(output, th);
                                throw th;
                            }
                            output.close();
                        }
                        // Closing the entry moves the zip stream on to the next entry.
                        zip.closeEntry();
                    }
                } catch (Throwable th) {
                    Closeables.closeAfterFailure(zip, th);
                    throw th;
                }
                zip.close();
            } catch (Throwable th) {
                Closeables.closeAfterFailure(input, th);
                throw th;
            }
            input.close();
            // The archive must unpack into a directory named like the model; otherwise no marker
            // is written and the next call extracts again.
            if (!modelDir.exists()) {
                throw new IllegalStateException("语音模型解压后目录缺失");
            }
            // The marker is written last, so an extraction that fails part way leaves no marker.
            // Only its existence is checked; its content is the model name.
            FileOutputStream markerOutput = new FileOutputStream(readyMarker);
            try {
                byte[] bytes = "vosk-model-small-cn-0.22".getBytes(StandardCharsets.UTF_8);
                NullChecks.checkExpression("getBytes(...)", bytes);
                markerOutput.write(bytes);
            } catch (Throwable th) {
                Closeables.closeAfterFailure(markerOutput, th);
                throw th;
            }
            markerOutput.close();
        }
        // texts is shared with the RecognitionCallback, so results it adds during streaming come
        // before the final result.
        ArrayList texts = new ArrayList();
        ArrayList notes = new ArrayList();
        Pointer modelPointer = LibVosk.vosk_model_new(modelDir.getAbsolutePath());
        Model model = new Model(modelPointer);
        // A null native pointer means the model failed to load.
        if (modelPointer == null) {
            throw new IOException("Failed to create a model");
        }
        // The 16 kHz rate matches what resampleToMono16k produces for every chunk.
        Pointer recognizerPointer = LibVosk.vosk_recognizer_new(model, 16_000.0f);
        VoskSession recognizer = new VoskSession(recognizerPointer);
        if (recognizerPointer == null) {
            // The model is already loaded, so it is freed before the error leaves.
            model.close();
            throw new IOException("Failed to create a recognizer");
        }
        // Asks the recognizer to include word-level details in its JSON results.
        LibVosk.vosk_recognizer_set_words(recognizerPointer, true);
        try {
            streamAudioSamples(uri, new RecognitionCallback(recognizer, this, texts));
            // The final result covers the audio left after streaming ends.
            String finalResult = LibVosk.vosk_recognizer_final_result(recognizer.handle);
            NullChecks.checkExpression("getFinalResult(...)", finalResult);
            String text = parseRecognizedText(finalResult);
            // A blank final text is not added, so it adds no empty block to the joined output.
            String finalText = StringHelpers.isBlank(text) ? null : text;
            if (finalText != null) {
                texts.add(finalText);
            }
        } finally {
            // The recognizer is freed before the model it was created from, whether or not
            // streaming succeeded.
            recognizer.close();
            model.close();
        }
        // When nothing was recognized, a note explains the empty text.
        if (texts.isEmpty()) {
            notes.add("音频已在设备端完成识别，但没有检测到清晰语音。");
        }
        // Texts are separated by a blank line; with no texts the text is the empty string.
        return new LocalAsrResult(String.join("\n\n", texts), notes);
    }

    public SpeechAdapter(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Fixes kind at 10, so sendRequest takes the callback branch and sends delegate as the
     * request.
     */
    public SpeechAdapter(CallbackApi client, CallbackRequest delegate) {
        this.kind = 10;
        this.delegate = delegate;
    }

    /**
     * Kind 15 with a non-null Activity is the setup the recognition methods need.
     */
    public SpeechAdapter(Activity activity) {
        this.kind = 15;
        NullChecks.checkParameter("activity", activity);
        this.delegate = activity;
    }

    /** Rethrows a checked exception without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns.
        throw (T) thrown;
    }
}

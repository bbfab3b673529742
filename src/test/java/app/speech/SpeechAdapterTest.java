/*
 * Robolectric tests for SpeechAdapter, which is built from a kind number or an API object plus one
 * target, and forwards calls to that target. The targets covered are menu presenters and views,
 * cascading popups, window insets, a WebView provider factory and binder requests. Two static
 * helpers are also tested: audio resampling and Vosk result parsing.
 */
package app.speech;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.webkit.WebView;

import androidx.appcompat.view.menu.CascadingMenuPopup;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuProvider;
import androidx.core.view.WindowInsetsCompat;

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

import java.lang.reflect.InvocationHandler;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpeechAdapterTest {
    /**
     * Application context from Robolectric, used to construct real views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void menuCallbacksReachThePresenterAndTheMenuView() {
        List<Object> calls = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter();
        presenter.mMenu = new MenuBuilder();
        // Records what the presenter's callback receives, so the test can assert exactly what was
        // forwarded and in which order.
        presenter.mCallback = new MenuPresenter.Callback() {
            @Override
            public void onCloseMenu(MenuBuilder menu, boolean closing) {
                calls.add(closing);
            }

            @Override
            public boolean onOpenSubMenu(MenuBuilder menu) {
                calls.add(menu);
                return true;
            }
        };
        SpeechAdapter adapter = new SpeechAdapter(0, presenter);
        MenuBuilder root = new MenuBuilder();
        // subMenu's parent is another SubMenuBuilder on root, giving a two-level chain above the
        // closed menu.
        SubMenuBuilder subMenu = new SubMenuBuilder(new SubMenuBuilder(root, new MenuItemImpl()), new MenuItemImpl());
        // Closing the nested sub-menu must reach the callback with closing true, while root itself
        // is expected to stay not open.
        adapter.onCloseMenu(subMenu, true);
        assertFalse(root.open);
        // The presenter's own menu is not forwarded and gives false. A sub-menu is passed to
        // onOpenSubMenu, and its true is returned.
        assertFalse(adapter.onOpenSubMenu(presenter.mMenu));
        assertTrue(adapter.onOpenSubMenu(subMenu));
        // calls holds exactly the close flag and the opened sub-menu, proving the call with the
        // presenter's own menu never reached the callback.
        assertEquals(List.of(true, subMenu), calls);

        ActionMenuView view = new ActionMenuView(context);
        SpeechAdapter viewAdapter = new SpeechAdapter(0, view);
        // With no listener set on the view, item selection through the adapter returns false.
        assertFalse(viewAdapter.onMenuItemSelected(subMenu, null));
        Toolbar.MenuCallbacks listener = new Toolbar.MenuCallbacks();
        view.mMenuBuilderCallback = listener;
        view.mOnMenuItemClickListener = listener;
        // Mode changes are expected to reach the toolbar through the view's menu-builder callback.
        viewAdapter.onMenuModeChange(subMenu);
        assertSame(subMenu, listener.toolbar.changedMenu);
        // Selection reports whether any registered MenuProvider handled it.
        listener.toolbar.mMenuHostHelper.mMenuProviders.add(new MenuProvider(() -> false));
        assertFalse(viewAdapter.onMenuItemSelected(subMenu, null));
        // Once a provider that returns true is added, the result flips to true.
        listener.toolbar.mMenuHostHelper.mMenuProviders.add(new MenuProvider(() -> true));
        assertTrue(viewAdapter.onMenuItemSelected(subMenu, null));
    }

    @Test
    public void hoverSchedulesTheNextMenusActionAndLeavingCancelsIt() {
        CascadingMenuPopup popup = new CascadingMenuPopup();
        MenuBuilder first = new MenuBuilder();
        MenuBuilder second = new MenuBuilder();
        popup.mShowingMenus.add(new CascadingMenuInfo(null, first, 0));
        popup.mShowingMenus.add(new CascadingMenuInfo(null, second, 1));
        SpeechAdapter adapter = new SpeechAdapter(0, popup);
        // A menu not among the showing menus schedules nothing on the hover handler.
        adapter.onItemHoverEnter(new MenuBuilder(), new MenuItemImpl());
        assertFalse(popup.mSubMenuHoverHandler.hasMessages(0));

        adapter.onItemHoverEnter(first, new MenuItemImpl());
        // Hovering the first showing menu posts a message keyed by that menu.
        assertTrue(popup.mSubMenuHoverHandler.hasMessages(0, first));
        // The message is due 200 ms after the current uptime on the main looper.
        assertEquals(Duration.ofMillis(SystemClock.uptimeMillis() + 200), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        adapter.onItemHoverExit(first, null);
        // Leaving the item removes the pending message before it runs.
        assertFalse(popup.mSubMenuHoverHandler.hasMessages(0));

        adapter.onItemHoverEnter(first, new MenuItemImpl());
        // Letting the 200 ms pass runs the scheduled action, after which the second menu is
        // expected still not open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(second.open);
    }

    @Test
    public void changedInsetsAreStoredAndDecideDrawing() {
        CoordinatorLayout layout = new CoordinatorLayout(context);
        SpeechAdapter adapter = new SpeechAdapter(0, layout);
        // In this test the first Impl argument decides drawing: 24 turns the status-bar background
        // on, and 0 turns it off again.
        WindowInsetsCompat topInset = new WindowInsetsCompat(new WindowInsetsCompat.Impl(24, false));
        // Changed insets are returned, stored in mLastInsets, enable drawing and request a new
        // layout.
        assertSame(topInset, adapter.onApplyWindowInsets(layout, topInset));
        assertSame(topInset, layout.mLastInsets);
        assertTrue(layout.mDrawStatusBarBackground);
        assertFalse(layout.willNotDraw());
        assertTrue(layout.isLayoutRequested());

        layout.measure(0, 0);
        layout.layout(0, 0, 0, 0);
        // After a measure and layout pass clears the request, equal insets in a new object count
        // as unchanged. mLastInsets keeps the first object, and no layout is requested.
        adapter.onApplyWindowInsets(layout, new WindowInsetsCompat(new WindowInsetsCompat.Impl(24, false)));
        assertSame(topInset, layout.mLastInsets);
        assertFalse(layout.isLayoutRequested());

        adapter.onApplyWindowInsets(layout, new WindowInsetsCompat(new WindowInsetsCompat.Impl(0, false)));
        assertFalse(layout.mDrawStatusBarBackground);
        // With drawing off, the layout tells the framework it will not draw.
        assertTrue(layout.willNotDraw());
    }

    @Test
    public void webViewCallsProxyTheFactorysHandlers() {
        List<WebView> created = new ArrayList<>();
        // Each handler answers with its own prefix plus the method name, so a proxy's toString
        // shows which handler served it.
        InvocationHandler provider = (proxy, method, args) -> "provider " + method.getName();
        InvocationHandler statics = (proxy, method, args) -> "statics " + method.getName();
        SpeechAdapter adapter = new SpeechAdapter(0, new WebViewProviderFactoryBoundaryInterface() {
            @Override
            public InvocationHandler createWebView(WebView webView) {
                created.add(webView);
                return provider;
            }

            @Override
            public String[] getSupportedFeatures() {
                return new String[] {"FEATURE"};
            }

            @Override
            public InvocationHandler getStatics() {
                return statics;
            }
        });
        RustWebView webView = new RustWebView(context);
        // The returned proxy routes toString through the factory's per-WebView handler.
        assertEquals("provider toString", adapter.createWebView(webView).toString());
        // The factory receives the very WebView passed in, exactly once.
        assertEquals(List.of(webView), created);
        assertEquals("statics toString", adapter.getStatics().toString());
        // Feature names are passed through just as the factory returns them.
        assertArrayEquals(new String[] {"FEATURE"}, adapter.getWebViewFeatures());
    }

    @Test
    public void kind8SendsOneWayAndCompletesOtherKindsSendACallback() {
        List<Object> sent = new ArrayList<>();
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("token");
                sent.addAll(List.of(code, flags));
                if (code == 2) {
                    sent.add(data.readStrongBinder());
                    reply.writeNoException();
                }
                sent.addAll(List.of(data.readInt(), data.readString()));
                return true;
            }
        };
        TaskCompletionSource source = new TaskCompletionSource();
        new SpeechAdapter(8, new OneWayRequest("request")).sendRequest(new OneWayClient(new OneWayServiceProxy(remote, "token")), source);
        // Kind 8 sends transaction 1 with flag 1, a one-way call, followed by int 1 and the
        // request string.
        assertEquals(List.of(1, 1, 1, "request"), sent);
        assertTrue(source.task.complete);
        // A one-way send completes the task at once with a null result.
        assertNull(source.task.result);

        sent.clear();
        TaskCompletionSource other = new TaskCompletionSource();
        new SpeechAdapter(new CallbackApi(), new CallbackRequest("request")).sendRequest(new CallbackClient(new CallbackServiceProxy(remote, "token")), other);
        // Other kinds send transaction 2 with flags 0, a two-way call.
        assertEquals(List.of(2, 0), sent.subList(0, 2));
        // The binder sent is a ResultCallback tied to the same TaskCompletionSource.
        assertSame(other, ((ResultCallback) sent.get(2)).source);
        assertEquals(List.of(1, "request"), sent.subList(3, 5));
        // Sending alone leaves this task incomplete.
        assertFalse(other.task.complete);
    }

    /**
     * Encodes each sample as 16-bit little-endian, low byte first: -200 becomes 0x38 then 0xFF.
     */
    private static byte[] pcm(int... samples) {
        byte[] bytes = new byte[samples.length * 2];
        for (int index = 0; index < samples.length; index++) {
            bytes[index * 2] = (byte) samples[index];
            bytes[index * 2 + 1] = (byte) (samples[index] >> 8);
        }
        return bytes;
    }

    @Test
    public void resamplingDownmixesAndConvertsTheRate() {
        byte[] stereo48k = pcm(100, 300, 1, 1, 1, 1, -200, -400, 1, 1, 1, 1);
        // Six stereo frames at 48 kHz shrink by 3 to two mono samples. The expected 200 and -300
        // match keeping frames 0 and 3 and averaging channels: (100+300)/2 and (-200-400)/2.
        assertArrayEquals(pcm(200, -300), SpeechAdapter.resampleToMono16k(48000, stereo48k, 2));
        // 8 kHz to 16 kHz doubles the count by repeating each sample, so 5,7 becomes 5,5,7,7.
        assertArrayEquals(pcm(5, 5, 7, 7), SpeechAdapter.resampleToMono16k(8000, pcm(5, 7), 1));
        // A lone byte holds no whole 16-bit sample, so nothing comes out.
        assertEquals(0, SpeechAdapter.resampleToMono16k(16000, new byte[1], 1).length);
        // A zero input rate also gives empty output rather than a division error.
        assertEquals(0, SpeechAdapter.resampleToMono16k(0, pcm(1), 1).length);
        // One sample cannot fill a two-channel frame, so the output is empty.
        assertEquals(0, SpeechAdapter.resampleToMono16k(16000, pcm(1), 2).length);
    }

    @Test
    public void voskResultsGiveTrimmedTextAndBlankOrBadJsonGiveNone() {
        // Only the text field counts, and it is trimmed.
        assertEquals("你好 世界", SpeechAdapter.parseRecognizedText("{\"text\" : \" 你好 世界 \"}"));
        assertEquals("", SpeechAdapter.parseRecognizedText("{\"text\" : \"   \"}"));
        assertEquals("", SpeechAdapter.parseRecognizedText("{\"partial\" : \"你好\"}"));
        // Blank text, a partial-only result and invalid JSON all give the empty string instead of
        // an exception.
        assertEquals("", SpeechAdapter.parseRecognizedText("not json"));
    }
}

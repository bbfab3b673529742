/*
 * Runs one plugin command without a device or Tauri: Robolectric builds an Activity for the
 * plugin, reflection finds the method, and a future takes the place of the web view that would get
 * the answer.
 */
package com.ssyb.mdtool.mobile;

import android.app.Activity;

import app.tauri.plugin.Command;
import app.tauri.plugin.Invoke;
import app.tauri.plugin.JSObject;

import device.DeviceAudio;
import device.ShadowPdfPage;
import device.ShadowPdfRenderer;

import java.lang.reflect.Method;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start, doing Tauri's part: creates the plugin for an Activity, sends the @Command named by
 * -Dcommand with the JSON of -Dargs, waits for the answer and prints it. Left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPdfRenderer.class, ShadowPdfPage.class})
public class PluginStart {
    @Test
    public void start() throws Exception {
        DeviceAudio.install();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An unset command property gives the empty name, for which getMethod throws
        // NoSuchMethodException; only a public method taking exactly one Invoke is found.
        Method command = MdtoolMobilePlugin.class.getMethod(System.getProperty("command", ""), Invoke.class);
        if (!command.isAnnotationPresent(Command.class)) {
            throw new IllegalArgumentException("not a command: " + command.getName());
        }
        CompletableFuture<String> answer = new CompletableFuture<>();
        // Malformed -Dargs JSON throws before the command runs; a resolve(null) would print as
        // rejected: null, since only resolved is tested.
        command.invoke(new MdtoolMobilePlugin(activity), new Invoke(new JSObject(System.getProperty("args", "{}")),
                (resolved, rejected) -> answer.complete(resolved != null ? "resolved: " + resolved : "rejected: " + rejected)));
        // A command that never resolves or rejects ends here in TimeoutException.
        System.out.println(answer.get(10, TimeUnit.MINUTES));
    }
}

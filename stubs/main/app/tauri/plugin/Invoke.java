// Stand-in for Tauri's Invoke: one command call, its JSON args, and the answer handed back to the
// caller (Tauri hands it to the web view; here to whoever made the Invoke).
package app.tauri.plugin;

import java.util.function.BiConsumer;

public class Invoke {
    private final JSObject args;
    private final BiConsumer<JSObject, String> answer;

    /** answer receives (resolved data, null) or (null, reject message). */
    public Invoke(JSObject args, BiConsumer<JSObject, String> answer) {
        this.args = args;
        this.answer = answer;
    }

    public JSObject getArgs() {
        return args;
    }

    public void resolve(JSObject data) {
        answer.accept(data, null);
    }

    public void reject(String message) {
        answer.accept(null, message);
    }
}

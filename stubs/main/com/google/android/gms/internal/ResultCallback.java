// Stand-in for Play services' bundled result callback binder: source is what its result completes.
package com.google.android.gms.internal;

import android.os.Binder;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ResultCallback extends Binder {
    public final TaskCompletionSource source;

    public ResultCallback(TaskCompletionSource source) {
        this.source = source;
    }
}

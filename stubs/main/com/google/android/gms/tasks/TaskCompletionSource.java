// Stand-in for Play services' bundled TaskCompletionSource: task is the task that it completes.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    public final Task task = new Task();
}

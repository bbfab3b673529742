// Stand-in for Play services' bundled Task: setResult(value) completes it.
package com.google.android.gms.tasks;

public class Task {
    public boolean complete;
    public Object result;

    public void setResult(Object value) {
        result = value;
        complete = true;
    }
}

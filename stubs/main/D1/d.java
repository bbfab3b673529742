// Stand-in for Play services' bundled TaskCompletionSource: a is its task, a.f(result) completes it.
package D1;

public class d {
    public final Task a = new Task();

    public static final class Task {
        public boolean complete;
        public Object result;

        public void f(Object value) {
            result = value;
            complete = true;
        }
    }
}

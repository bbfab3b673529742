package async;

/** What a suspended computation completes when it finishes. */
public interface Resumable {
}

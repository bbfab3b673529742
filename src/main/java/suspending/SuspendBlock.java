/*
 * Abstract suspendable step holding the Resumable it completes. create returns a Resumable bound
 * to a given completion, and invokeSuspend runs the step.
 */
package suspending;

import async.Resumable;

/** A suspendable block of code: create binds it to its completion, invokeSuspend runs it. */
public abstract class SuspendBlock implements Resumable {
    public final Resumable completion;

    protected SuspendBlock(Resumable completion) {
        this.completion = completion;
    }

    public abstract Resumable create(Resumable completion);

    public abstract Object invokeSuspend(Object result);
}

/*
 * Runs submitted commands as a chain of tasks on the delegate, each attached to the task of the
 * previous submission. Commands passed to execute go straight to the delegate, outside that chain.
 */
package concurrent;

import actions.TaskAction;
import app.data.CommonUtils;
import tasks.ReviewTask;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor implements Executor {
    public final Object lock;
    public ReviewTask tail;
    public final ExecutorService delegate;

    public SerialExecutor(ExecutorService delegate) {
        this.lock = new Object();
        // Starts from a completed task, so the first submission waits on nothing.
        this.tail = CommonUtils.completedTask(null);
        this.delegate = delegate;
    }

    public final ReviewTask submit(Runnable command) {
        // The lock makes reading and replacing the tail a single step, so two concurrent
        // submissions cannot attach to the same tail.
        synchronized (this.lock) {
            ReviewTask next = this.tail.continueWith(this.delegate, new TaskAction(17, command));
            this.tail = next;
            return next;
        }
    }

    @Override
    public final void execute(Runnable command) {
        this.delegate.execute(command);
    }
}

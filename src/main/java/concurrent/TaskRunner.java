/*
 * Starts observing two tasks with one shared listener. It returns the task of the result source
 * that this listener was given, so the caller gets a single task tied to both.
 */
package concurrent;

import app.flow.TaskCallback;
import keys.CacheKey;
import results.ResultHolder;
import tasks.FeedGroupCompanion;
import tasks.ReviewResultSource;
import tasks.ReviewTask;
import verification.AgeVerificationUiStateCompanion;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskRunner {
    public static final TaskCallback defaultContext = new TaskCallback(0);

    public static ReviewTask runBoth(FeedGroupCompanion parallelTask, FeedGroupCompanion backgroundTask) {
        ResultHolder holder = new ResultHolder(10);
        ReviewResultSource source = new ReviewResultSource((CacheKey) holder.value);
        AtomicBoolean finished = new AtomicBoolean(false);
        // The listener receives the source, the finished flag and the holder. Because both
        // observations use this one listener, they share the same flag and holder.
        AgeVerificationUiStateCompanion listener = new AgeVerificationUiStateCompanion(source, finished, holder, 3);
        TaskCallback context = defaultContext;
        parallelTask.observe(context, listener);
        backgroundTask.observe(context, listener);
        return source.task;
    }
}

// Stands in for com.google.android.gms.tasks.Task (Play services tasks, served by Google Maven only):
// the members the code calls.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Runs continuation on executor once this task succeeds; the result is the task it returns. */
    public <TContinuationResult> Task<TContinuationResult> onSuccessTask(
            java.util.concurrent.Executor executor,
            SuccessContinuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> source = new TaskCompletionSource<>();
        addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                // Here the returned task fails with a new IllegalStateException, also when the
                // continuation's task fails; Play services passes the original exception on
                // instead.
                source.trySetException(new IllegalStateException("The task did not succeed"));
                return;
            }
            executor.execute(() -> {
                try {
                    continuation.then(task.getResult()).addOnCompleteListener(next -> {
                        if (next.isSuccessful()) {
                            source.trySetResult(next.getResult());
                        } else {
                            source.trySetException(new IllegalStateException("The continuation did not succeed"));
                        }
                    });
                } catch (Exception e) {
                    source.trySetException(e);
                }
            });
        });
        return source.getTask();
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }
}

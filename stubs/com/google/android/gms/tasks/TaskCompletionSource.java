// Stands in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks, served by
// Google Maven only): a task completed by hand.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    private final Task<TResult> task = new Task<TResult>() {
        @Override
        public boolean isSuccessful() {
            synchronized (listeners) {
                return complete && exception == null;
            }
        }

        @Override
        public TResult getResult() {
            // Gives null before completion or after failure here; Play services throws
            // IllegalStateException or RuntimeExecutionException.
            synchronized (listeners) {
                return result;
            }
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            boolean now;
            synchronized (listeners) {
                now = complete;
                if (!now) {
                    listeners.add(listener);
                }
            }
            if (now) {
                listener.onComplete(this);
            }
            return this;
        }
    };

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult value) {
        if (!trySetResult(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public boolean trySetResult(TResult value) {
        return complete(value, null);
    }

    /** Completes the task as failed with e (it is then not successful). */
    public boolean trySetException(Exception e) {
        return complete(null, e);
    }

    private boolean complete(TResult value, Exception e) {
        List<OnCompleteListener<TResult>> toCall;
        synchronized (listeners) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = e;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners run on the completing or adding thread here, not on the main thread as in Play
        // services.
        for (OnCompleteListener<TResult> listener : toCall) {
            listener.onComplete(task);
        }
        return true;
    }
}

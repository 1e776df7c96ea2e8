// Stands in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks, served by
// Google Maven only): a task completed from outside; listeners added before completion run then.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;

    private final Task<TResult> task = new Task<TResult>() {
        @Override
        public boolean isSuccessful() {
            synchronized (listeners) {
                return complete;
            }
        }

        @Override
        public TResult getResult() {
            synchronized (listeners) {
                return result;
            }
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            boolean runNow;
            synchronized (listeners) {
                runNow = complete;
                if (!runNow) {
                    listeners.add(listener);
                }
            }
            if (runNow) {
                listener.onComplete(this);
            }
            return this;
        }
    };

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult value) {
        List<OnCompleteListener<TResult>> pending;
        synchronized (listeners) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnCompleteListener<TResult> listener : pending) {
            listener.onComplete(task);
        }
    }
}

// Stands in for com.google.android.gms.tasks.OnCompleteListener (Play services tasks, served by
// Google Maven only).
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}

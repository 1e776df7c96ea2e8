// Stands in for com.google.android.gms.tasks.SuccessContinuation (Play services tasks, served by
// Google Maven only).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}

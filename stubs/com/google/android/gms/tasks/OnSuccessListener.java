// Stands in for com.google.android.gms.tasks.OnSuccessListener (Play services tasks, served by
// Google Maven only).
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}

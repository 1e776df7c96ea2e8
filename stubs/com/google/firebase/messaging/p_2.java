// Stands in for Firebase Messaging's proxy-notification initializer (not served; the code calls
// it under this shortened name): on API 29+ it makes Play services the app's notification
// delegate, or removes it, records that this was done, and completes the given task.
package com.google.firebase.messaging;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class p_2 implements Runnable {
    private final Context context;
    private final boolean enabled;
    private final TaskCompletionSource<Void> source;

    public p_2(Context context, boolean enabled, TaskCompletionSource<Void> source) {
        this.context = context;
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public void run() {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                if (manager != null) {
                    manager.setNotificationDelegate(enabled ? "com.google.android.gms" : null);
                }
            }
            context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
                    .edit().putBoolean("proxy_notification_initialized", true).apply();
        } finally {
            source.trySetResult(null);
        }
    }
}

/*
 * Single provider of the shared logger, scheduler, executors, Android context and job scheduling.
 */
package app.analytics;

import android.content.Context;

import runtime.AppExecutors;
import scheduling.JobScheduling;

public interface AppComponents {
    Logger2 logger();

    ServiceHelper scheduler();

    AppExecutors executors();

    Context context();

    JobScheduling jobScheduling();
}

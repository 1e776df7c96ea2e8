/*
 * Lets a runner stop its hosting service, release a wakeful intent or finish a job.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobHost {
    boolean stopForStartId(int startId);

    void completeWakefulIntent(Intent intent);

    void finishJob(JobParameters params);
}

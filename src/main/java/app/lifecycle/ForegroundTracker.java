/*
 * Tracks whether the app's activities are in the foreground through activity lifecycle callbacks.
 * A resume marks the tracker active and cancels any pending delayed task. On a first resume while
 * not started, it also records a new start time and notifies the session listener. A pause
 * schedules a delayed task that a later resume can cancel.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DelayedRunnable;

import java.lang.ref.WeakReference;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * Static, so every tracker instance shares it; the constructor fills it only while it is null.
	 */
	public static Double sessionStart;
	public final AppComponents session;
	public final Settings config;

	/**
	 * Bound to the main looper so the delayed task runs on the UI thread.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	public DelayedRunnable backgroundTask;

	public boolean started = false;
	public boolean paused = true;

	public ForegroundTracker(AppComponents session, Settings config) {
		this.session = session;
		this.config = config;
		if(sessionStart == null) sessionStart = (double) System.currentTimeMillis();
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(Activity activity) {

	}

	@Override
	public void onActivityResumed(Activity activity) {
		WeakReference<Activity> current = new WeakReference<>(activity);
		paused = false;

		// Read before started is set, so the session start fires only when started was false.
		boolean wasStarted = started;
		started = true;

		if (backgroundTask != null) handler.removeCallbacks(backgroundTask);
		if (!wasStarted) {
			sessionStart = (double) System.currentTimeMillis();
			session.sessionListener.onSessionStart();
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		paused = true;
		if (backgroundTask != null) handler.removeCallbacks(backgroundTask);
		// Runs after 500 ms unless an activity resumes first and cancels it.
		handler.postDelayed(backgroundTask = new DelayedRunnable(19, this), 500);
	}

	@Override
	public void onActivityStopped(Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {

	}
}

/*
 * Stands in for a Play services API client (play-services-base's GoogleApi, served on Google's
 * Maven only): it keeps what it is built with and connects to no service.
 */
package app.client;

import android.app.Activity;
import android.content.Context;

import app.api.ActionModeCallback;

public class ActionBinding {
    public final Context context;
    public final Activity activity;
    public final ActionModeCallback api;
    public final ClientOptions options;
    public final AgeVerificationUiStateCompanion settings;

    public ActionBinding(Context context, Activity activity, ActionModeCallback api, ClientOptions options, AgeVerificationUiStateCompanion settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
    }
}

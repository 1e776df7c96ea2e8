/*
 * Defines a client binding for the FIDO2 API. A single static ActionModeCallback is built once,
 * under the name "Fido.FIDO2_API", from a ClientBuilder and an AppConfig2 key. Each Fido2Client
 * instance passes its context, activity, API, options and factory straight to ActionBinding.
 */
package app.fido;

import android.content.Context;

import androidx.credentials.playservices.HiddenActivity;

import app.api.ActionModeCallback;

import app.builder.ClientBuilder;

import app.config.AppConfig2;

import app.client.ActionBinding;
import app.client.AgeVerificationUiStateCompanion;
import app.client.ClientOptions;

public final class Fido2Client extends ActionBinding {
    public static final ActionModeCallback fido2Api;

    static {
        AppConfig2 clientKey = new AppConfig2(1, false);
        fido2Api = new ActionModeCallback("Fido.FIDO2_API", new ClientBuilder(2), clientKey);
    }

    public Fido2Client(Context context, HiddenActivity activity, ActionModeCallback api, ClientOptions options, AgeVerificationUiStateCompanion factory) {
        super(context, activity, api, options, factory);
    }
}

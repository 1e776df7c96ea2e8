/*
 * Stands in for the credentials library's play-services HiddenActivity
 * (credentials-play-services-auth, served on Google's Maven only): the activity a sign-in client
 * is bound to. Nothing is started here.
 */
package androidx.credentials.playservices;

import android.app.Activity;

public class HiddenActivity extends Activity {
}

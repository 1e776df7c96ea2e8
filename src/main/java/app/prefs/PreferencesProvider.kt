package app.prefs

import android.content.Context
import java.io.File

/** The files of a user's preference stores, under the app's files directory (a signed-in user's in a folder of its id). */
class PreferencesProvider(val context: Context, user: String = "") {
    /** The folder of the user's stores. */
    val dir = File(context.filesDir, if (user.isEmpty()) "datastore" else "datastore/$user")

    /** The store of the conversations' share links. */
    fun shareLinksFile(): File = File(dir, "share_links.preferences_pb")

    /** The store of the user's settings (haptics, theme). */
    fun userSettingsFile(): File = File(dir, "user_settings.preferences_pb")
}

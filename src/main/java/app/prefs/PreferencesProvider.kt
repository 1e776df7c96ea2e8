package app.prefs

import android.content.Context
import java.io.File

/** The files of the app's preference stores, under the app's files directory. */
class PreferencesProvider(val context: Context) {
    /** The store of the conversations' share links. */
    fun shareLinksFile(): File = File(context.filesDir, "datastore/share_links.preferences_pb")

    /** The store of the user's settings (haptics, theme). */
    fun userSettingsFile(): File = File(context.filesDir, "datastore/user_settings.preferences_pb")
}

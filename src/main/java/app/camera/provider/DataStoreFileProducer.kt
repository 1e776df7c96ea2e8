package app.camera.provider

import app.prefs.PreferencesProvider
import java.io.File

/** The file of one of the user's preference stores (kind 0: the app settings of HapticPreferences). */
class DataStoreFileProducer(private val files: PreferencesProvider, private val kind: Int) : () -> File {
    override fun invoke(): File = File(files.context.filesDir, "datastore/grok_settings.preferences_pb")
}

package app.camera.provider

import app.prefs.PreferencesProvider
import java.io.File

/** The file of one of the user's preference stores, by kind: 0 the user's settings (haptics, theme). */
class DataStoreFileProducer(private val files: PreferencesProvider, private val kind: Int) : () -> File {
    override fun invoke(): File = files.userSettingsFile()
}

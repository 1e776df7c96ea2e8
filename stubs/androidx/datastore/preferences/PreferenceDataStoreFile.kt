// Stands in for androidx.datastore:datastore-preferences (served by Google Maven only): the file a
// named preferences store lives in, under the app's files directory.
@file:JvmName("PreferenceDataStoreFile")
package androidx.datastore.preferences

import android.content.Context
import java.io.File

fun Context.preferencesDataStoreFile(name: String): File =
    File(applicationContext.filesDir, "datastore/$name.preferences_pb")

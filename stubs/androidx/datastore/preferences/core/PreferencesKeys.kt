// Stands in for androidx.datastore:datastore-preferences-core (served by Google Maven only): the
// preference key factories the code calls.
@file:JvmName("PreferencesKeys")
package androidx.datastore.preferences.core

fun booleanPreferencesKey(name: String): Preferences.Key<Boolean> = Preferences.Key(name)

fun stringPreferencesKey(name: String): Preferences.Key<String> = Preferences.Key(name)

fun intPreferencesKey(name: String): Preferences.Key<Int> = Preferences.Key(name)

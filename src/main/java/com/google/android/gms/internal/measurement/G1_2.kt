/*
 * The project's own helpers that the sources call through this merged name: the keys of the
 * preferences DataStore.
 */
package com.google.android.gms.internal.measurement

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object G1_2 {
    /** The key of a true/false preference. */
    @JvmStatic
    fun m(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /** The key of a text preference. */
    @JvmStatic
    fun J(name: String): Preferences.Key<String> = stringPreferencesKey(name)
}

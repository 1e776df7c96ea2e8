/*
 * The project's own helpers that the sources call through this merged name: the settings
 * DataStore edit and the state and argument checks.
 */
package com.google.android.gms.internal.measurement

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object M1_2 {
    /** Applies [transform] to the stored preferences in one atomic edit. */
    @JvmStatic
    suspend fun w(dataStore: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences =
        dataStore.edit(transform)

    /** Throws IllegalStateException with [message] unless [ok]. */
    @JvmStatic
    fun u(message: String, ok: Boolean) {
        check(ok) { message }
    }

    /** Throws IllegalArgumentException with [message] unless [ok]. */
    @JvmStatic
    fun p(message: String, ok: Boolean) {
        require(ok) { message }
    }

    /** The first locale of the context's configuration. */
    @JvmStatic
    fun y(context: android.content.Context): java.util.Locale = context.resources.configuration.locales[0]

    /** The locale as a language tag, e.g. "en-GB". */
    @JvmStatic
    fun z(locale: java.util.Locale): String = locale.toLanguageTag()
}

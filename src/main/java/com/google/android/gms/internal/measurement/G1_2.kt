/*
 * The project's own helpers that the sources call through this merged name: the keys of the
 * preferences DataStore, the credential headers of a request.
 */
package com.google.android.gms.internal.measurement

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import credentials.CredentialsRepository
import okhttp3.Request

object G1_2 {
    /** The key of a true/false preference. */
    @JvmStatic
    fun m(name: String): Preferences.Key<Boolean> = booleanPreferencesKey(name)

    /** The key of a text preference. */
    @JvmStatic
    fun J(name: String): Preferences.Key<String> = stringPreferencesKey(name)

    /**
     * Sets on [builder] the headers of the current credential of each repository in
     * [headerProviders]; with no credential, nothing is added.
     */
    @JvmStatic
    fun k(builder: Request.Builder, headerProviders: Set<*>) {
        headerProviders.forEach { provider ->
            (provider as? CredentialsRepository)?.current?.headers?.forEach { (name, value) -> builder.header(name, value) }
        }
    }
}

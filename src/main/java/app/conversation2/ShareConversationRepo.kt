/*
 * Keeps share links in a Preferences DataStore created with the repository, keyed
 * share_link_<conversationId>_<second id>. createShareLink returns the stored link for a pair, or
 * null, and writes happen in edits of the same store. A corrupt file is replaced with empty
 * preferences, so stored links are dropped instead of reads failing.
 */
package app.conversation2

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.prefs.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.plus
import kotlin.coroutines.CoroutineContext

class ShareConversationRepo(
    appScope: CoroutineContext,
    preferencesProvider: PreferencesProvider,
    scope: CoroutineScope,
) {
    /**
     * DataStore allows only one active instance per file in a process, so a second repository over
     * the same file fails when used.
     */
    val linkStore: DataStore<Preferences> =
        PreferenceDataStoreFactory.create(
            corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
            scope = scope + appScope,
            produceFile = { preferencesProvider.shareLinksFile() },
        )

    /**
     * Reads one snapshot of the store's data and never writes.
     */
    suspend fun createShareLink(conversationId: String, responseId: String): String? =
        (linkStore.data.first())[stringPreferencesKey("share_link_${conversationId}_$responseId")]

    /** The store SaveShareLink's edit runs on. */
    val dispatcher: DataStore<Preferences>
        get() = linkStore

    /** Writes a link into [preferences], an edit of [dispatcher], under the key createShareLink reads. */
    fun storeShareLink(preferences: MutablePreferences, conversationId: String, recipient: String, shareLinkId: String) {
        preferences[stringPreferencesKey("share_link_${conversationId}_$recipient")] = shareLinkId
    }

}

package app.settingsstore

import app.camera.provider.FlowMapper
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The settings store's preferences mapped by FlowMapper's rule [kind]: 0 gives the stored theme
 * name ("" when unset).
 */
class MappedPreferencesFlow(private val source: Flow<Preferences>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect(FlowMapper(collector, kind))
}

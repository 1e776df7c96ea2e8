package app.flow

import app.grok.UserCredential
import credentials.CredentialsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * A flow of values read from [owner] each time [source] emits; kind 2 reads whether the stored
 * credential has SuperGrok, emitted only when it changes.
 */
class MappedStateFlow(
    private val kind: Int,
    private val source: Flow<*>,
    private val owner: Any,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.map { (owner as CredentialsRepository).current.let { it is UserCredential && it.hasGrokPro() } }
            .distinctUntilChanged()
            .collect(collector)
    }
}

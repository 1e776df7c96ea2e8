/*
 * Checks that ModelListLoader fetches the model list over gRPC from a mock HTTP/2 server and
 * publishes it as a success result. The list is ordered by mode, and the selection follows a fixed
 * priority. The stored choice lives in a preferences DataStore read through ModelPreferences. Each
 * load takes one queued reply, so every reply must be enqueued before the load that reads it.
 */
package app.imagefeed

import ai.x.grok.h2MockServer
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.edit
import app.login.LoginTestGraph
import app.login.LoginTestGraph.Companion.grpc
import app.result.ApiResultSuccess
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pellevo.GetModelsResponse
import pellevo.GrpcModelsClient
import pellevo.ModelInfo
import pellevo_v2.ModelMode

@RunWith(RobolectricTestRunner::class)
class ModelListLoaderTest {
    @Test
    fun loadOrdersTheServiceModelsByModeAndSelectsTheStoredChoice() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val server = h2MockServer()
        val models = listOf(
            ModelInfo(model_id = "a", name = "A", mode = ModelMode.BASE, enabled = true),
            ModelInfo(model_id = "b", name = "B", mode = ModelMode.THINK, enabled = true),
        )
        // One reply is queued, and the single GetModels request of the load consumes it.
        server.enqueue(grpc(GetModelsResponse.ADAPTER.encode(GetModelsResponse(models, default_model_id = "a"))))
        val graph = LoginTestGraph(context, server.url("/").toString(), stored = LoginTestGraph.skippedBefore)
        // The DataStore is tied to the runBlocking scope and a file in the app's files directory.
        val store = PreferenceDataStoreFactory.create(scope = this, produceFile = { File(context.filesDir, "models.preferences_pb") })
        val repository = ChatViewModel(
            ModelsClientHolder(MutableStateFlow(GrpcModelsClient(graph.clients.grpcClient()))),
            graph.authInit, graph.analytics, graph.credentials, ModelPreferences(store), graph.flags,
        )
        // The stored choice is written before the load, so the load sees "b".
        store.edit { it[repository.preferenceKey] = "b" }

        ModelListLoader(repository).load()

        val state = (repository.resultFlow.value as ApiResultSuccess).value
        // The loader's request must go to the Models service's GetModels method.
        assertEquals("/pellevo.Models/GetModels", server.takeRequest().path)
        // THINK sorts before BASE; the stored choice wins over the service's default.
        assertEquals(listOf("b" to true, "a" to false), state.models.map { it.modelId to it.selected })
        assertEquals("B", state.selectedModelName)
        server.shutdown()
    }

    /**
     * The selection's priority over three loads: a stored choice that is disabled gives way to the
     * service's default; the state's current selection, while listed and enabled, outranks the
     * stored choice; when neither the state's selection nor the stored name is listed and the
     * default is disabled, the first enabled model is chosen.
     */
    @Test
    fun theSelectionFollowsThePriorityRule() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val server = h2MockServer()
        // Each reply lists models in BASE mode, named by their upper-cased id, with the given
        // enabled flags and default id.
        fun reply(default: String, vararg models: Pair<String, Boolean>) = server.enqueue(grpc(GetModelsResponse.ADAPTER.encode(GetModelsResponse(
            models.map { (id, on) -> ModelInfo(model_id = id, name = id.uppercase(), mode = ModelMode.BASE, enabled = on) },
            default_model_id = default))))
        val graph = LoginTestGraph(context, server.url("/").toString(), stored = LoginTestGraph.skippedBefore)
        val store = PreferenceDataStoreFactory.create(scope = this, produceFile = { File(context.filesDir, "models.preferences_pb") })
        val repository = ChatViewModel(
            ModelsClientHolder(MutableStateFlow(GrpcModelsClient(graph.clients.grpcClient()))),
            graph.authInit, graph.analytics, graph.credentials, ModelPreferences(store), graph.flags,
        )
        // Returns the state's selected id together with the ids flagged selected, so each check
        // also proves the two agree.
        suspend fun load(): Pair<String, List<String>> {
            ModelListLoader(repository).load()
            val state = (repository.resultFlow.value as ApiResultSuccess).value
            return state.selectedModelId to state.models.filter { it.selected }.map { it.modelId }
        }

        // Load 1: the stored "b" is disabled, so the default "a" wins.
        store.edit { it[repository.preferenceKey] = "b" }
        reply("a", "a" to true, "b" to false)
        assertEquals("a" to listOf("a"), load())

        // Load 2: the state already selects "a", which is still listed and enabled, so it outranks
        // both the stored "b" and the default "b".
        reply("b", "a" to true, "b" to true)
        store.edit { it[repository.preferenceKey] = "b" }
        assertEquals("a" to listOf("a"), load())

        // Load 3: "gone" and the state's "a" are not listed and the default "x" is disabled, so
        // the first enabled model, "c", is chosen over the later "b".
        store.edit { it[repository.preferenceKey] = "gone" }
        reply("x", "x" to false, "c" to true, "b" to true)
        assertEquals("c" to listOf("c"), load())
        server.shutdown()
    }
}

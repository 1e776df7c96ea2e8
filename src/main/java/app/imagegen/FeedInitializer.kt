/*
 * Starts the image feed for a conversation. A non-blank stored prompt is resubmitted instead.
 * Otherwise the feed loader runs and the main page group feed is collected into the view model.
 */
package app.imagegen

import conversation.ConversationViewModel
import flows.collectIn
import kotlinx.coroutines.CoroutineScope

class FeedInitializer(private val viewModel: ConversationViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val mainImageWithPrompt = viewModel.mainImageStore.mainImageWithPrompt
        val prompt = mainImageWithPrompt?.prompt
        // A null, empty or whitespace-only prompt counts as absent.
        val validPrompt = if (prompt == null || prompt.isBlank()) null else prompt
        if (validPrompt != null) {
            // Resubmitting the prompt skips feed loading and collection entirely.
            viewModel.submitPrompt(validPrompt, true)
            return
        }
        val graph = viewModel.serviceGraph
        graph.feedLoader.load()
        val graph2 = viewModel.serviceGraph
        val mainPageGroupFeed = graph2.mainPageGroupFeed
        val repositoryScope = viewModel.scope
        val collector = ImageGenerationCollector(viewModel, 2)
        // Collector type 2 treats each emitted value as a FeedGroup, and collection runs in
        // viewModel.scope.
        collectIn(mainPageGroupFeed, repositoryScope, collector)
    }
}

package app.chat.list

import app.image.feed.FeedGroup
import app.image.feed.FeedGroupId
import app.image.feed.MediaPost2
import app.image.feed.Prompt
import com.google.android.gms.internal.play_billing.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps a combined flow for a list screen. Kind 3: the upstream emits (liked posts, video
 * statuses) pairs and this emits one feed group per liked post (its image, prompt and post id),
 * so a status change re-emits the list.
 */
class ChatListFlow(
    private val upstream: Flow<Pair<*, *>>,
    private val kind: Int,
) : Flow<List<FeedGroup>> {
    override suspend fun collect(collector: FlowCollector<List<FeedGroup>>) {
        check(kind == 3) { "ChatListFlow kind $kind" }
        upstream.collect { pair -> collector.emit((pair.first as List<*>).map { toGroup(it as MediaPost2) }) }
    }

    private fun toGroup(post: MediaPost2): FeedGroup = FeedGroup(
        id = FeedGroupId(post.postId.value),
        prompt = Prompt(post.prompt),
        items = listOf(h_2.Z(post)),
    )
}

/*
 * Packs three state updaters into one Function1, selected by tag, and each uses the two strings
 * given at construction. Tag 0 stamps a VoiceState with a token, a request id and the current
 * time. Tag 1 writes an accessibility description into semantics. Any other tag swaps a local post
 * id for a server id inside a TeltaDexState. The caller must pass the input type that the tag
 * expects, or the cast throws.
 */
package app.grok.voice

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.teltadex.TeltaDexState
import imageargs.PostId

public class ConversationUpdateAction : Function1<Any?, Any> {
    public val primaryText: String?
    public val secondaryText: String?
    public val tag: Int

    constructor(primaryText: String?, secondaryText: String?, tag: Int) {
        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.tag = tag
    }

    public override fun invoke(inputState: Any?): Any {
        val result: Any
        when (this.tag) {
            0 -> {
                val baseState = inputState as VoiceState
                // A null primaryText becomes an empty request id, while secondaryText is stored as
                // the token even when it is null.
                val responseIdValue = this.primaryText ?: ""
                result = baseState.copy(
                    timingStats = baseState.timingStats.copy(gotToken = System.currentTimeMillis()),
                    token = this.secondaryText,
                    tokenRequestId = responseIdValue
                )
            }
            1 -> {
                val receiver = inputState as SemanticsPropertyReceiver
                // Concatenation turns a null part into the text null; for example, ("Play", null)
                // gives "Play, null".
                receiver.contentDescription = this.primaryText + ", " + this.secondaryText
                result = Unit
            }
            else -> {
                val likeState = inputState as TeltaDexState
                val posts = likeState.likedPosts.map { post ->
                    if (post.postId.value == this.primaryText)
                        // Only posts whose id equals primaryText are replaced. secondaryText must
                        // be non-null here, or !! throws as soon as a match is found.
                        post.copy(postId = PostId(this.secondaryText!!))
                    else
                        post
                }
                // unlikedPostIds is carried over unchanged; only the liked list is rewritten.
                result = TeltaDexState.of(posts, likeState.unlikedPostIds)
            }
        }
        return result
    }
}

/** The post-id form (tag 2): the local post id and the server id that replaces it. */
fun ConversationUpdateAction(localPostId: PostId, serverPostId: PostId, tag: Int): ConversationUpdateAction =
    ConversationUpdateAction(localPostId.value, serverPostId.value, tag)

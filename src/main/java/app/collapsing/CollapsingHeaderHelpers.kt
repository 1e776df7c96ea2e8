/*
 * Turns deep-link URIs into destination values, choosing first by host and then by the first path
 * segment. It also wraps a header-over-body layout whose nested scrolling drives the header
 * height, and offers small helpers for timestamps, media cache keys, item labels and waiting on a
 * peer connection. CollapsingHeader ties the layout together: it combines the given
 * CollapsingHeaderState with a behavior-built nested scroll connection and HeaderMeasurePolicy.
 */
package app.collapsing

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import app.chat.ui.ChatItem
import logging.LogLevel
import logging.LogRegistry as Logger2
import navigation.deeplink.GrokDeepLink as DeepLinkDestination
import navigation.deeplink.VideoFromImage
import app.rtc.VideoSource
import app.time.Timestamp
import app.util.toFlow
import java.time.LocalDateTime
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import livekit.org.webrtc.PeerConnection

fun getTimestamp(t: Timestamp): LocalDateTime = t.value

fun Uri.parseDeepLink(intent: Intent?): DeepLinkDestination? {
    // A URI with no host yields null, and any host not matched below falls through to the null
    // return at the end.
    val h = host ?: return null
    when (h) {
        "login", "oauth" -> {
            val state = getQueryParameter("state")
            val code = getQueryParameter("code")
            val error = getQueryParameter("error")
            val sessionCookie = getQueryParameter("sessionCookie")
            return DeepLinkDestination.Login(code, state, error, sessionCookie).also {
                // The parsed result carries the auth code and session cookie, so it is not logged.
                val message = "Parsed deep link login"
                // Each registered logger whose level is at or below Debug receives only the fixed
                // message, never the query values.
                for (logger in Logger2.loggers.values.filter { it.level <= LogLevel.Debug }) {
                    logger.debug(null, message)
                }
            }
        }
        "voice" -> return DeepLinkDestination.Voice
        "app.example" -> {
            val p = pathSegments
            // An empty path yields null; the first segment picks the kind, while chat and share
            // take their id from the last segment, so /chat/abc gives Conversation("abc").
            val kind = p.firstOrNull() ?: return null
            return when (kind) {
                "chat" -> DeepLinkDestination.Conversation(lastPathSegment ?: return null)
                "share" -> DeepLinkDestination.Share(lastPathSegment ?: return null, toString())
                "imagine" -> {
                    if (intent != null) {
                        val action = intent.getStringExtra("ai.x.grok.action")
                        // An image is taken only when the clip data declares an image MIME type
                        // and holds at least one item, and then only the first item's URI is used.
                        val image = intent.clipData
                            ?.takeIf { it.description.hasMimeType("image/*") && it.itemCount > 0 }
                            ?.getItemAt(0)?.uri
                        // VideoFromImage is attached only when the action extra matches and an
                        // image was found; otherwise the destination is Imagine(null).
                        DeepLinkDestination.Imagine(if (action == "video_from_image" && image != null) VideoFromImage(image.toString()) else null)
                    } else {
                        DeepLinkDestination.Imagine(null)
                    }
                }
                "plans", "subscribe", "manage-subscriptions" -> DeepLinkDestination.Subscriptions
                else -> null
            }
        }
    }
    return null
}

/**
 * For example, stableKey "a" and url "u" give "media_a_u".
 */
fun mediaCacheKey(stableKey: String, url: String): String = "media_${stableKey}_$url"

/**
 * Falls back to label when title is null.
 */
fun ChatItem.resolveLabel(): String = title ?: label

/**
 * Lays out [content] above [body]; the header height is driven by [state] through nested scrolling.
 */
@Composable
fun CollapsingHeader(
    content: @Composable HeaderStateHolder.() -> Unit,
    modifier: Modifier = Modifier,
    behavior: CollapsingBehavior = CollapsingBehavior.ExitUntilCollapsed,
    state: CollapsingHeaderState,
    body: @Composable () -> Unit
) {
    // The holder is rebuilt only when a different state instance is passed in.
    val stateRef = remember(state) { HeaderStateHolder(state) }
    val flingBehavior = ScrollableDefaults.flingBehavior()
    // Rebuilt whenever the behavior, state or fling behavior changes, so nested scroll deltas
    // always reach the current state.
    val connection = remember(behavior, state, flingBehavior) { behavior.nestedScrollConnection(state, flingBehavior) }
    val measurePolicy = remember(state) { HeaderMeasurePolicy }
    Layout(
        content = {
            Box(Modifier.layoutId(UnitId.Header)) { stateRef.content() }
            Box(Modifier.layoutId(UnitId.Body)) { body() }
        },
        modifier = modifier.nestedScroll(connection),
        measurePolicy = measurePolicy
    )
}

// Suspends until the source's peer connection reports CONNECTED.
suspend fun observeConnectionState(source: VideoSource) {
    // Completes at the first CONNECTED value that the flow emits; until then the call stays
    // suspended.
    source::connectionState.toFlow()
        .takeWhile { it != PeerConnection.PeerConnectionState.CONNECTED }
        .collect()
}

package stackcontent

import ai.grok.image.ui.internal.ImageItem
import ai.x.grok.R
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.image.feed.AnimateAction
import app.image.feed.ImageAction
import app.image.feed.ImageFeedItem
import app.image.feed.SaveImage
import app.image.source.ImageSource
import app.imagefeed.SelectorCallbackMapper
import app.imagefeed.events.ImageFeedAction
import app.imagefeed.events.OnTextMessageSent
import app.imagefeed.events.ShowImageModerationSnackbar
import app.theme.SharedElementScope
import app.ui.components.GrokAsyncImage
import app.ui.util.LikeImageButton
import app.ui.util.UnlikeImageButton
import app.upload2.ImageFeedComponent
import app.videogen.VideoGenerationCompleted
import app.videogen.VideoGenerationState
import imageaction.videoKey
import kotlinx.coroutines.flow.filterIsInstance

/**
 * The image feed's screen, for its left-out Compose UI (e.g. app/imagefeed2/ImageFeedComposableLambda): Close (the
 * feed's back), the prompt input (its Send is the feed's OnTextMessageSent with the typed prompt, as the left-out
 * input's app/imagegen/flow/ActionDispatcher kind 22 sends it), the main media a feed was opened on (its image and
 * prompt), the moderation snackbar a tapped moderated image raises (the feed's ShowImageModerationSnackbar effect), then
 * the feed's posts by prompt; the last one shown asks for the next page (OnLoadMoreRequested).
 */
@Composable
internal fun ImageFeedScreen(feed: ImageFeedComponent, modifier: Modifier) {
    val state by feed.state.collectAsState()
    val videos by feed.videoGenerationRepository.statusFlow.collectAsState()
    val items = state.imageFeedState.feedGroupsResult.value.orEmpty().flatMap { it.items }
    Column(modifier) {
        TextButton({ feed.onEvent(ImageFeedAction.OnBackClicked) }) { Text(stringResource(R.string.close_screen)) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            var prompt by remember { mutableStateOf("") }
            TextField(prompt, { prompt = it }, Modifier.weight(1f), label = { Text(stringResource(R.string.grok_tasks_upsert_prompt_label)) })
            TextButton({ feed.onEvent(OnTextMessageSent(prompt)) }, enabled = prompt.isNotEmpty()) { Text(stringResource(R.string.grok_message_action_send)) }
        }
        state.mainMedia?.imageWithPrompt?.let { main ->
            GrokAsyncImage(main.image.url ?: main.image.uri, main.prompt, Modifier.size(240.dp))
            Text(main.prompt)
        }
        val snackbar = remember { SnackbarHostState() }
        val moderated = stringResource(R.string.error_content_moderated)
        LaunchedEffect(feed) { feed.effects.filterIsInstance<ShowImageModerationSnackbar>().collect { snackbar.showSnackbar(moderated) } }
        SnackbarHost(snackbar)
        LazyColumn {
            itemsIndexed(items) { index, item ->
                if (index == items.lastIndex) LaunchedEffect(items.size) { feed.onEvent(ImageFeedAction.OnLoadMoreRequested) }
                FeedPost(feed, item, item.image?.id in state.latestLikedImageUrls, videos)
            }
        }
    }
}

/**
 * A post's prompt with, once it has an image, the image in the feed's grid cell (ImageItem; a tap is the feed's
 * OnImageClicked through the first commit's SelectorCallbackMapper kind 3, as its FeedGroupItemContent hands it), the
 * first commit's Like or Unlike button ([liked]: its image is among the user's liked images), Make video (the
 * animate action) and Save (the save action, on the post's video once [videos] has it done, by the key the handler
 * gives it), each the feed's OnMediaAction on the post.
 */
@Composable
private fun FeedPost(feed: ImageFeedComponent, item: ImageFeedItem, liked: Boolean, videos: Map<String, VideoGenerationState>) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val image = item.image
        if (image != null) {
            val onClick = remember(feed) { SelectorCallbackMapper({ feed.onEvent(it as ImageFeedAction) }, 3) }
            ImageItem(NoSharedElements, item, onClick, { _, _ -> }, image, {}, Modifier.size(48.dp))
        }
        Text(item.prompt, Modifier.weight(1f))
        val media = item.imageEdit ?: return@Row
        val act = { action: ImageAction -> feed.onEvent(ImageFeedAction.OnMediaAction(action, media, null, ImageSource.Feed)) }
        if (liked) UnlikeImageButton({ act(ImageAction.Unlike) }, Modifier) else LikeImageButton({ act(ImageAction.Like(media.postId)) }, Modifier)
        TextButton({ act(AnimateAction(null)) }) { Text(stringResource(R.string.grok_image_action_make_video)) }
        val video = (videos[media.videoKey] as? VideoGenerationCompleted)?.video
        TextButton({ feed.onEvent(ImageFeedAction.OnMediaAction(SaveImage, media, video, ImageSource.Feed)) }) {
            Text(stringResource(R.string.grok_media_action_save))
        }
    }
}

/** The grid cell's shared-element scope: this screen animates no shared elements. */
private object NoSharedElements : SharedElementScope

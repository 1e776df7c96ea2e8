package com.google.android.gms.internal.measurement

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.chat2.ImageGenerationData
import app.richtext3.FadeInCoroutine
import app.richtext3.FadeTextCoroutine
import app.theme.SharedElementScope
import coil.ImageLoader
import coil.request.ImageRequest
import runtime.call
import flow.util.WithPrevious
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Chat composables that Java restart lambdas call with their composer. */
object D1_2 {
    /**
     * The cached drop-down arrow (Material's Filled.ArrowDropDown, built on first use) that
     * app.chat.list.HistorySectionContent's date-picker year toggle (kind 1) draws and stores here.
     */
    @JvmField
    var e: androidx.compose.ui.graphics.vector.ImageVector? = null

    /**
     * The recently deleted screen: the description (or empty-state) header, then one row per
     * conversation of the loaded pages, and a spinner that loads the next page. A tapped row opens
     * its menu (Restore, Delete); Delete asks to confirm first. Each goes to the component's intent
     * handler.
     */
    @Composable
    fun e(component: app.grok.recentlydeleted.RecentlyDeletedComponent, modifier: Modifier) {
        val screen = component as app.grok.recentlydeleted.RecentlyDeletedComponentImpl
        val state by screen.state.collectAsState()
        val menu = (state.menuSheetState as? app.grok.recentlydeleted.MenuSheetStateVisible)?.id
        (state.deleteConfirmationDialogState as? app.grok.recentlydeleted.DeleteConfirmationDialogStateVisible)?.let { dialog ->
            androidx.compose.material3.AlertDialog(onDismissRequest = { screen.onIntent(app.recentlydeleted.LoadMoreIntent) }, text = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.grok_history_delete)) },
                confirmButton = { androidx.compose.material3.TextButton({ screen.onIntent(app.grok.recentlydeleted.ConfirmDeleteIntent(dialog.id)) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.dialog_confirm)) } })
        }
        val data = state.recentlyDeletedState as? app.grok.recentlydeleted.RecentlyDeletedData
        val items = data?.items.orEmpty()
        androidx.compose.foundation.lazy.LazyColumn(modifier) {
            item(key = "description") { app.grok.recentlydeleted.EmptyStateContent(items.isEmpty()) }
            items(items.size, key = { items[it].historyItem.id.value }) { index ->
                val item = items[index].historyItem
                Box {
                    app.ui.util.HistoryItemRow(app.history.HistoryItem(item.id, item.title), onClick = { screen.onIntent(app.grok.recentlydeleted.OnItemClickedIntent(item.id)) },
                        modifier = Modifier, isSelected = false, isPinned = item.starred, enabled = !items[index].isLoading, trailingContent = null)
                    androidx.compose.material3.DropdownMenu(menu == item.id, onDismissRequest = { screen.onIntent(app.recentlydeleted.RefreshIntent) }) {
                        androidx.compose.material3.DropdownMenuItem({ androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.grok_recently_deleted_restore)) },
                            { screen.onIntent(app.grok.recentlydeleted.RestoreConversationClickedIntent(item.id)) })
                        androidx.compose.material3.DropdownMenuItem({ androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.grok_history_delete)) },
                            { screen.onIntent(app.grok.recentlydeleted.DeleteConversationClickedIntent(item.id)) })
                    }
                }
            }
            // While the loaded page has a next one, the list ends in a spinner that asks for it.
            if (data?.canLoadMore == true) item(key = "loading-spinner") {
                LaunchedEffect(data.cursor) { screen.onIntent(app.recentlydeleted.LoadMoreRequest) }
                androidx.compose.material3.CircularProgressIndicator()
            }
        }
    }

    /** The text under a screen rectangle, by [granularity]; no layout, or no text there: an empty range. */
    @JvmStatic
    fun L(layout: app.core2.TextLayoutGeometry, screenRect: androidx.compose.ui.geometry.Rect,
          granularity: androidx.compose.ui.text.TextGranularity): androidx.compose.ui.text.TextRange {
        val result = layout.layoutResult() ?: return androidx.compose.ui.text.TextRange.Zero
        val coordinates = layout.coordinates()
        val rect = if (coordinates == null) screenRect else
            androidx.compose.ui.geometry.Rect(coordinates.screenToLocal(screenRect.topLeft), screenRect.size)
        return result.multiParagraph.getRangeForRect(rect, granularity, androidx.compose.ui.text.TextInclusionStrategy.ContainsCenter)
    }

    /** The text from under the start rectangle to under the end one; empty when either hits none. */
    @JvmStatic
    fun A(layout: app.core2.TextLayoutGeometry, startRect: androidx.compose.ui.geometry.Rect, endRect: androidx.compose.ui.geometry.Rect,
          granularity: androidx.compose.ui.text.TextGranularity): androidx.compose.ui.text.TextRange {
        val start = L(layout, startRect, granularity)
        if (start.collapsed) return androidx.compose.ui.text.TextRange.Zero
        val end = L(layout, endRect, granularity)
        if (end.collapsed) return androidx.compose.ui.text.TextRange.Zero
        return androidx.compose.ui.text.TextRange(minOf(start.min, end.min), maxOf(start.max, end.max))
    }

    /** A word deletion also takes one space beside the word (the one after it, else the one before). */
    @JvmStatic
    fun u(range: androidx.compose.ui.text.TextRange, text: CharSequence): androidx.compose.ui.text.TextRange = when {
        range.max < text.length && text[range.max].isWhitespace() -> androidx.compose.ui.text.TextRange(range.min, range.max + 1)
        range.min > 0 && text[range.min - 1].isWhitespace() -> androidx.compose.ui.text.TextRange(range.min - 1, range.max)
        else -> range
    }

    @JvmStatic
    fun D(point: android.graphics.PointF): androidx.compose.ui.geometry.Offset = androidx.compose.ui.geometry.Offset(point.x, point.y)

    /** The text offset at a screen point, or -1 when the point is off every line (by more than the touch slop sideways). */
    @JvmStatic
    fun J(paragraph: androidx.compose.ui.text.MultiParagraph, screenPoint: androidx.compose.ui.geometry.Offset,
          coordinates: androidx.compose.ui.layout.LayoutCoordinates?, viewConfiguration: androidx.compose.ui.platform.ViewConfiguration): Int {
        val point = coordinates?.screenToLocal(screenPoint) ?: screenPoint
        if (point.y < 0f || point.y > paragraph.height) return -1
        val line = paragraph.getLineForVerticalPosition(point.y)
        val slop = viewConfiguration.touchSlop
        if (point.x < paragraph.getLineLeft(line) - slop || point.x > paragraph.getLineRight(line) + slop) return -1
        return paragraph.getOffsetForPosition(point)
    }

    /** Whether the text changes direction at [offset] (a join or split there is left to the fallback). */
    @JvmStatic
    fun B(result: androidx.compose.ui.text.TextLayoutResult, offset: Int): Boolean {
        val length = result.layoutInput.text.length
        if (offset <= 0 || offset >= length) return false
        return result.getBidiRunDirection(offset - 1) != result.getBidiRunDirection(offset)
    }

    /** The run of whitespace around [offset] (empty when there is none). */
    @JvmStatic
    fun C(text: CharSequence, offset: Int): androidx.compose.ui.text.TextRange {
        var start = offset
        while (start > 0 && text[start - 1].isWhitespace()) start--
        var end = offset
        while (end < text.length && text[end].isWhitespace()) end++
        return androidx.compose.ui.text.TextRange(start, end)
    }

    /** The text between two screen points; empty without a layout or when a point is off the text. */
    @JvmStatic
    fun y(result: androidx.compose.ui.text.TextLayoutResult?, start: androidx.compose.ui.geometry.Offset, end: androidx.compose.ui.geometry.Offset,
          coordinates: androidx.compose.ui.layout.LayoutCoordinates?, viewConfiguration: androidx.compose.ui.platform.ViewConfiguration): androidx.compose.ui.text.TextRange {
        if (result == null) return androidx.compose.ui.text.TextRange.Zero
        val startOffset = J(result.multiParagraph, start, coordinates, viewConfiguration)
        val endOffset = J(result.multiParagraph, end, coordinates, viewConfiguration)
        if (startOffset == -1 || endOffset == -1) return androidx.compose.ui.text.TextRange.Zero
        return androidx.compose.ui.text.TextRange(minOf(startOffset, endOffset), maxOf(startOffset, endOffset))
    }

    /** Each value of [source] paired with the one before it (null for the first). */
    @JvmStatic
    fun n0(source: Flow<*>): Flow<Any?> = flow {
        var previous: Any? = null
        source.collect { value ->
            emit(WithPrevious(value, previous))
            previous = value
        }
    }

    /**
     * A generated image of an answer: [data]'s picture, loaded from its url, fading in to its
     * coverage (slowly when [animate]) over the picture before it when [showPrevious], in a tile of
     * [aspectRatio] (square when not positive); a moderated picture is blurred, and a click hands
     * [data] to [onClick].
     */
    @JvmStatic
    fun k(scope: SharedElementScope?, data: ImageGenerationData, aspectRatio: Float, modifier: Modifier?,
          onClick: Function1<ImageGenerationData, Unit>, animate: Boolean, showPrevious: Boolean, composer: Composer, changed: Int) =
        composer.call {
            val alpha = remember { Animatable(0f) }
            val current = remember { mutableStateOf<String?>(null) }
            val previous = remember { mutableStateOf<String?>(null) }
            LaunchedEffect(data.imageUrl) { FadeTextCoroutine(data.imageUrl, data, data.coverage, alpha, current, previous)(this) }
            LaunchedEffect(data.imageUrl, data.coverage) { FadeInCoroutine(data.imageUrl, data, data.coverage, alpha, animate, current)(this) }
            val picture = if (data.isModerated) Modifier.fillMaxSize().blur(24.dp) else Modifier.fillMaxSize()
            Box(
                (modifier ?: Modifier).aspectRatio(if (aspectRatio > 0f) aspectRatio else 1f)
                    .background(MaterialTheme.colorScheme.surfaceVariant)
                    .clickable { onClick(data) },
            ) {
                val before = previous.value
                if (showPrevious && before != null) {
                    UrlImage(before, picture, 1f)
                }
                current.value?.let { UrlImage(it, picture, alpha.value) }
            }
        }

    /**
     * The generated images of an answer in rows of two: each of [images] drawn by [k] in a tile of
     * [aspectRatio], then empty tiles up to [placeholderCount] for images still to come; a click
     * hands the image and its index to [onClick].
     */
    @JvmStatic
    fun j(scope: SharedElementScope?, images: List<ImageGenerationData>, animate: Boolean, aspectRatio: Float,
          placeholderCount: Int, modifier: Modifier?, onClick: Function2<ImageGenerationData, Int, Unit>?,
          showPrevious: Boolean, composer: Composer, changed: Int) =
        composer.call {
            val tiles = maxOf(images.size, placeholderCount)
            Column((modifier ?: Modifier).fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
                for (row in 0 until tiles step 2) {
                    Row(Modifier.fillMaxWidth(), Arrangement.spacedBy(4.dp)) {
                        for (index in row until minOf(row + 2, tiles)) {
                            val data = images.getOrNull(index)
                            val tile = Modifier.weight(1f)
                            if (data != null) {
                                k(scope, data, aspectRatio, tile, { onClick?.invoke(it, index) }, animate, showPrevious, currentComposer, 0)
                            } else {
                                Box(tile.aspectRatio(if (aspectRatio > 0f) aspectRatio else 1f).background(MaterialTheme.colorScheme.surfaceVariant))
                            }
                        }
                    }
                }
            }
        }

    /**
     * The voice settings sheet's list of voices (app.state.ComposeLambda's sheet draws it under the
     * grok_voice_settings title; ListComposableWrapper restarts it): choosing one hands it to
     * [onVoiceChanged].
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun t(voices: List<*>, onVoiceChanged: (Any?) -> Unit, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.call { app.grok.voice.settings.VoiceList(voices as List<app.grok.voice.Voice>, onVoiceChanged, modifier ?: Modifier) }

    /** The picture at [url] once loaded, drawn at [alpha]. */
    @Composable
    private fun UrlImage(url: String, modifier: Modifier, alpha: Float) {
        val context = LocalContext.current
        val bitmap by produceState<ImageBitmap?>(null, url) { value = load(context, url) }
        bitmap?.let { Image(it, null, modifier, alpha = alpha, contentScale = ContentScale.Crop) }
    }

    private suspend fun load(context: Context, url: String): ImageBitmap? {
        val result = ImageLoader.Builder(context).build().execute(ImageRequest.Builder(context).data(url).build())
        return (result.drawable as? BitmapDrawable)?.bitmap?.asImageBitmap()
    }
}

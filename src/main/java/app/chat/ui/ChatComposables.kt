/*
 * Builds the chat screen's Compose pieces: a themed text field, a collapsible reasoning card for
 * agent messages, and rows of action icons. It also holds plain helpers that decode and rotate
 * bitmaps, tint drawables and map fetch results to UI states. For actions, ActionEntry adds one
 * keyed lazy item through ActionWithName, and that item draws ActionListItem. ActionRow runs the
 * caller's actionItem lambda for each action inside a LazyRow, which is where such entries are
 * added. ChatMessageItem draws the card header itself and hands the full reasoning text to
 * ReasoningMessage once the item is expanded.
 */
package app.chat.ui

import actions.ActionList
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.exifinterface.media.ExifInterface
import androidx.media3.common.ParserException
import effects.fadingEdge
import feedback.StreamingFeedback
import fetch.FailureUiState
import fetch.FetchFailure
import fetch.FetchPending
import fetch.FetchResult
import fetch.FetchSuccess
import fetch.FetchUiState
import fetch.PendingUiState
import fetch.SuccessUiState
import icons.ChatIcons
import icons.ResourceIcon
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import markdown.LocalMarkdownColors
import markdown.LocalMarkdownTypography
import markdown.LocalMarkdownTypographyFactory
import app.chat2.AgentMessage
import model.ContentType
import styles.markdownColors
import theme.ChatTheme
import widgets.AppIcon

@Composable
fun ChatTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    textStyle: TextStyle = LocalTextStyle.current.copy(color = LocalContentColor.current),
    label: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    interactionSource: MutableInteractionSource? = null,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedLeadingIconColor = ChatTheme.colors.textSecondary,
        focusedTrailingIconColor = ChatTheme.colors.textSecondary,
        unfocusedIndicatorColor = ChatTheme.colors.divider,
        focusedIndicatorColor = ChatTheme.colors.accent,
        focusedContainerColor = ChatTheme.colors.inputBackground,
        unfocusedContainerColor = ChatTheme.colors.inputBackground,
        focusedPlaceholderColor = ChatTheme.colors.textSecondary,
        unfocusedLabelColor = ChatTheme.colors.textSecondary,
        focusedLabelColor = ChatTheme.colors.accent,
        focusedTextColor = LocalContentColor.current,
        cursorColor = ChatTheme.colors.accent,
    ),
    supplier: (() -> Unit)? = null,
) {
    // A remembered fallback keeps one interaction source across recompositions, and the same
    // instance goes to both BasicTextField and the decoration box, so the focus seen by the field
    // is what drives the label and indicator colors.
    val source = interactionSource ?: remember { MutableInteractionSource() }
    // Single-line mode comes only from maxLines: maxLines = 1 gives a one-line field, while the
    // default Int.MAX_VALUE or a value such as 3 gives a multi-line one.
    val singleLine = maxLines == 1
    // The decoration box gets the same value, enabled, singleLine and visualTransformation as the
    // field, so its label, placeholder and colors match the text it wraps; the cursor is painted
    // in colors.cursorColor.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        minLines = minLines,
        visualTransformation = visualTransformation,
        interactionSource = source,
        cursorBrush = SolidColor(colors.cursorColor),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = enabled,
                singleLine = singleLine,
                visualTransformation = visualTransformation,
                interactionSource = source,
                label = label,
                placeholder = placeholder,
                colors = colors,
            )
        },
    )
}

/**
 * Emits nothing unless the reasoning text is non-empty, the item is not hidden and its type is
 * TEXT_RESPONSE. A tap on the header calls onCopy.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun ChatMessageItem(item: AgentMessage, showActions: Boolean, isLast: Boolean, expanded: Boolean, modifier: Modifier = Modifier, onCopy: () -> Unit = {}) {
    val text = item.reasoning
    if (text != null && text.length > 0 && !item.isHidden()) {
        if (item.type == ContentType.TEXT_RESPONSE) {
            val isExpanded = item.isExpanded
            Column(
                modifier = modifier
                    .padding(bottom = 12.dp)
                    .fillMaxWidth()
                    .border(1.dp, ChatTheme.colors.border, ChatTheme.shapes.card)
                    .clip(ChatTheme.shapes.card)
                    .animateContentSize()
            ) {
                Column(
                    modifier = Modifier
                        .clickable { onCopy() }
                        .padding(horizontal = 16.dp)
                        .padding(vertical = 12.dp)
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The clock is read during composition and is not snapshot state, so the
                        // seconds shown change only when something else recomposes this item.
                        val now = Clock.System.now()
                        val startedAt = item.startedAt
                        // Cases are checked in order. Thinking with a start time gives "Thinking
                        // 7s" for 7.6s elapsed, because toLong truncates toward zero. Thinking
                        // without a start time gives "Thinking...". A finished item with a start
                        // time gives "Thought for Ns". An item with no start time gives
                        // "Thoughts".
                        val label = if (item.isThinking() && startedAt != null) {
                            "Thinking ${(now - startedAt).toLong(DurationUnit.SECONDS)}s"
                        } else if (item.isThinking()) {
                            "Thinking..."
                        } else if (startedAt != null) {
                            val finishedAt = item.finishedAt
                            // Elapsed time uses finishedAt when it is known and otherwise runs up
                            // to now; a start at t with a finish at t+12.9s reads "Thought for
                            // 12s".
                            val elapsed = if (finishedAt != null) finishedAt - startedAt else now - startedAt
                            "Thought for ${elapsed.toLong(DurationUnit.SECONDS)}s"
                        } else {
                            "Thoughts"
                        }
                        // The spinner animates in and out with the thinking state instead of
                        // appearing abruptly.
                        AnimatedVisibility(visible = item.isThinking()) {
                            CircularProgressIndicator(
                                modifier = Modifier.padding(end = 8.dp).size(12.dp),
                                strokeWidth = 2.dp,
                            )
                        }
                        Text(text = label)
                        Spacer(Modifier.weight(1f))
                        // The chevron follows the item's own isExpanded flag, not the expanded
                        // parameter.
                        AppIcon(
                            if (isExpanded) ChatIcons.ExpandLess else ChatIcons.ExpandMore,
                            null,
                            tint = ChatTheme.colors.textSecondary,
                        )
                    }
                    // While collapsed, the streamed reasoning is shown as a faded preview pinned to its end.
                    if (!isExpanded && item.isThinking()) {
                        // The preview is capped at 100dp and aligned to the bottom, so the newest
                        // streamed lines stay in view.
                        Box(
                            modifier = Modifier.fillMaxWidth().sizeIn(maxHeight = 100.dp),
                            contentAlignment = Alignment.BottomStart,
                        ) {
                            // Scrolling is turned off for the user (enabled = false), so only the
                            // effect below moves this state.
                            val scrollState = rememberScrollState(0)
                            // Opaque from the middle down, so only the top of the capped 100dp
                            // preview fades out.
                            val brush = Brush.verticalGradient(
                                0f to Color.Transparent,
                                0.5f to Color.Black,
                                1f to Color.Black,
                            )
                            val style = ChatTheme.typography.caption.copy(fontSize = 12.sp)
                            Text(
                                text = text,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fadingEdge(brush)
                                    .verticalScroll(scrollState, enabled = false),
                                style = style,
                            )
                            // The counter rises once per scroll to the end and is handed to
                            // StreamingFeedback as a value that changes with each growth of the
                            // text.
                            val updates = remember { mutableIntStateOf(0) }
                            // Keyed on Unit, the effect starts once while the preview is in
                            // composition and is cancelled when expanding or the end of thinking
                            // removes it. snapshotFlow emits each time maxValue grows, and the
                            // effect then scrolls to the new bottom.
                            LaunchedEffect(Unit) {
                                snapshotFlow { scrollState.maxValue }.collect { maxValue ->
                                    scrollState.scrollTo(maxValue)
                                    updates.intValue++
                                }
                            }
                            StreamingFeedback(updates.intValue, expanded)
                        }
                    }
                }
                // When expanded, the full reasoning text is drawn below the header, padded 16dp at
                // the sides and bottom.
                if (isExpanded) {
                    ReasoningMessage(
                        reasoningMessage = text,
                        enabled = showActions,
                        visible = isLast,
                        expanded = true,
                        modifier = Modifier.padding(bottom = 16.dp).padding(horizontal = 16.dp),
                        showIcon = false,
                    )
                }
            }
        }
    }
}

/**
 * The total width is size plus padding, since padding is applied on every side around a (size -
 * padding) icon. Enabled gives 4dp around a 24dp icon, 32dp in all; disabled gives 8dp around a
 * 20dp icon, 36dp in all.
 */
@Composable
fun LazyItemScope.ActionListItem(action: ChatAction, onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = false) {
    val size = 28
    // Here enabled changes only the padding; the click handler is attached either way.
    val padding = if (!enabled) 8 else 4
    val icon = ResourceIcon(action.icon, false)
    val tint = ActionListDefaults.iconTint()
    // The clip comes before clickable, so the ripple stays inside the large shape; animateItem
    // needs the LazyItemScope receiver to animate moves within the list.
    AppIcon(
        icon,
        stringResource(action.labelRes),
        modifier
            .clip(MaterialTheme.shapes.large)
            .clickable(onClick = onClick)
            .padding(padding.dp)
            .size((size - padding).dp)
            .animateItem(),
        tint,
    )
}

/**
 * The row is shown only while enabled is true. visible chooses which side it aligns to: start when
 * true, end when false.
 */
@Composable
fun ColumnScope.ActionRow(actions: ActionList, enabled: Boolean, actionItem: LazyListScope.(ChatAction) -> Unit, visible: Boolean, modifier: Modifier = Modifier) {
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    val offset = with(LocalDensity.current) { 6.dp.toPx() }
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier
            .align(if (visible) Alignment.Start else Alignment.End)
            .graphicsLayer { translationX = if (visible != isRtl) -offset else offset },
    ) {
        LazyRow {
            actions.forEach { actionItem(it) }
        }
    }
}

/**
 * Typography falls back step by step: the local markdown typography if one is provided, otherwise
 * the factory builds one from the local markdown colors, or from markdownColors() when none are
 * set.
 */
@Composable
fun ReasoningMessage(reasoningMessage: String, enabled: Boolean, visible: Boolean, expanded: Boolean, modifier: Modifier = Modifier, showIcon: Boolean = false) {
    val textStyle = LocalTextStyle.current
    val typography = LocalMarkdownTypography.current
        ?: LocalMarkdownTypographyFactory.current.create(LocalMarkdownColors.current ?: markdownColors())
    // Merging puts the paragraph style over the ambient text style, so fields the paragraph style
    // sets win and the rest are inherited.
    CompositionLocalProvider(LocalTextStyle provides textStyle.merge(typography.paragraph)) {
        Text(reasoningMessage, modifier)
    }
}

/**
 * Decodes the first size bytes of bs. A maxSize of -1 skips downsampling; any other value bounds
 * the longer side by a power-of-two sample size.
 */
@Throws(IOException::class)
fun decodeScaledBitmap(bs: ByteArray, size: Int, maxSize: Int): Bitmap {
    var bitmap: Bitmap?
    val options: BitmapFactory.Options?
    if (maxSize != -1) {
        // The first pass reads only the dimensions. For a 4000x3000 image with maxSize 1024, max
        // goes 4000 to 2000 to 1000, which leaves inSampleSize 4 and a decode of about 1000x750.
        options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(bs, 0, size, this)
            var max = Math.max(outWidth, outHeight)
            inJustDecodeBounds = false
            inSampleSize = 1
            // Double the sample size until the larger side fits maxSize.
            while (max > maxSize) {
                inSampleSize *= 2
                max /= 2
            }
        }
    } else {
        options = null
    }
    // With null options the full-resolution image is decoded.
    bitmap = BitmapFactory.decodeByteArray(bs, 0, size, options)
    if (options != null) {
        options.inSampleSize = 1
    }

    if (bitmap == null) {
        // ParserException is an IOException, which matches the @Throws declaration for callers.
        throw ParserException.createForMalformedContainer("Could not decode image data", IllegalStateException())
    }
    val stream: InputStream = ByteArrayInputStream(bs)
    // EXIF rotation is read from the whole byte array, giving 0, 90, 180 or 270 degrees; use
    // closes the stream even if reading throws.
    val orientation = stream.use { ExifInterface(it).rotationDegrees }
    if (orientation != 0) {
        val matrix = Matrix()
        matrix.postRotate(orientation.toFloat())
        // The matrix rotates the pixels into a new bitmap, so for 90 or 270 degrees the width and
        // height swap; false turns off filtering during the transform.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

/**
 * Adds a single lazy item that draws the action's icon with a plain Modifier.
 */
fun LazyListScope.ActionEntry(action: ChatAction, onClick: () -> Unit, enabled: Boolean = false) {
    val modifier = Modifier
    ActionWithName(action = action) {
        ActionListItem(action = action, onClick = onClick, modifier = modifier, enabled = enabled)
    }
}

fun LazyListScope.ActionWithName(action: ChatAction, content: @Composable LazyItemScope.() -> Unit) {
    // Lazy list keys must be unique, so two actions of the same class in one list would collide; a
    // stable key also lets animateItem follow an item as the list changes.
    val simpleName = action.javaClass.simpleName
    item(key = simpleName) { content() }
}

/**
 * Sets the drawable's tint list; the mode from applyTintMode controls how that tint blends with
 * the drawable's pixels.
 */
fun applyTint(drawable: Drawable, list: ColorStateList) {
    drawable.setTintList(list)
}

fun applyTintMode(drawable: Drawable, mode: PorterDuff.Mode) {
    drawable.setTintMode(mode)
}

/**
 * Pending keeps its request, success keeps its uri and mimeType, and failure keeps the error's
 * message with its request. Any other subtype throws NoWhenBranchMatchedException.
 */
fun FetchResult.toUiState(): FetchUiState {
    if (this is FetchPending) {
        return PendingUiState(request)
    }
    if (this is FetchSuccess) {
        val uri = uri
        val mimeType = mimeType
        return SuccessUiState(uri, mimeType)
    }
    if (this is FetchFailure) {
        val error = error
        return FailureUiState(error.message, request)
    }
    throw NoWhenBranchMatchedException()
}

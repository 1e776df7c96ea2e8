package com.google.android.gms.internal.play_billing

import ai.x.grok.R
import app.image.feed.MediaPost2
import app.image.feed.ImageFeedItem
import media.ImageAsset
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import pellevo.WebSearchResult
import pellevo.XPost
import runtime.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import app.grok.tasks.CardContent
import app.grok.tasks.scheduleLabel
import app.grok.tasks.statusLabel
import kotlinx.coroutines.flow.StateFlow
import task.overlay.TaskOverlay
import task.overlay.TaskOverlayState
import app.task.overlay.TaskOverlayChild
import app.task.overlay.TaskUpsertOverlayChild
import app.task.form.TaskUpsertComponent
import androidx.compose.material3.OutlinedTextField
import app.task.ui.renderDismissDialog
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import androidx.compose.ui.res.stringResource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.common.api.Status

/** Merged UI helpers. */
object h_2 {
    /**
     * A feed post as a feed item: the image it shows, with its prompt, like state and post id; a
     * post has no generation job, so its post id stands as the job id.
     */
    @JvmStatic
    fun Z(post: MediaPost2): ImageFeedItem = ImageFeedItem(
        image = ImageAsset(url = post.imageUrl),
        prompt = post.prompt,
        jobId = post.postId.value,
        isLiked = post.isLiked,
        postId = post.postId,
    )

    /** A text button labelled [label] that runs [onClick]. */
    @JvmStatic
    @Composable
    fun f(label: String, onClick: functions.Supplier) {
        TextButton(onClick = { onClick() }) { Text(label) }
    }

    /** A row of body text. */
    @JvmStatic
    @Composable
    fun c(modifier: Modifier = Modifier, text: String) {
        Text(text, modifier, style = MaterialTheme.typography.bodyMedium)
    }

    /** One web search result of a response's sources: its title, its address and a two-line preview. */
    @JvmStatic
    fun r(result: WebSearchResult, modifier: Modifier?, composer: Composer, changed: Int) = composer.call {
        Column((modifier ?: Modifier).padding(vertical = 8.dp)) {
            Text(result.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(result.url, style = MaterialTheme.typography.bodySmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(result.preview, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }

    /** One X post of a response's sources: its author's @name above its text. */
    @JvmStatic
    fun t(post: XPost, modifier: Modifier?, composer: Composer, changed: Int) = composer.call {
        Column((modifier ?: Modifier).padding(vertical = 8.dp)) {
            Text("@" + post.username, style = MaterialTheme.typography.titleSmall, maxLines = 1)
            Text(post.text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * A tasks page: starts its load, then lists the page's tasks; a tapped task is bound to the
     * page, which opens it: the page's overlay then draws the task's view over the list.
     */
    @JvmStatic
    fun j(overlay: TaskOverlay, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) = composer.call {
        LaunchedEffect(overlay) { overlay.start() }
        val state by (overlay.state as StateFlow<TaskOverlayState>).collectAsState()
        i(state, { task: CardContent -> overlay.bind(task) }, modifier ?: Modifier, currentComposer, 0)
        if (overlay is task.overlay.TaskOverlayComponent) {
            val slot by overlay.overlay.childSlot.subscribeAsState()
            (slot.child?.instance as? TaskOverlayChild)?.let { renderDismissDialog(it.component) }
            (slot.child?.instance as? TaskUpsertOverlayChild)?.let { TaskEditor(it.component) }
        }
    }

    /** The task editor, plainly: its title and prompt fields, Save and Close (the form's own handlers). */
    @Composable
    private fun TaskEditor(editor: TaskUpsertComponent) {
        val state by editor.state.collectAsState()
        AlertDialog(
            onDismissRequest = editor::onDismissRequest,
            confirmButton = { TextButton(editor::onSaveClick) { Text(stringResource(R.string.grok_tasks_upsert_save)) } },
            dismissButton = { TextButton(editor::onDismissRequest) { Text(stringResource(R.string.close)) } },
            text = {
                Column {
                    OutlinedTextField(state.title, editor::onTitleChange, label = { Text(stringResource(R.string.grok_tasks_upsert_title_label)) })
                    OutlinedTextField(state.prompt, editor::onPromptChange, label = { Text(stringResource(R.string.grok_tasks_upsert_prompt_label)) })
                }
            },
        )
    }

    /** The tasks of [state], one row each (title, schedule and status); tapping a row hands its task to [onClick]. */
    @JvmStatic
    fun i(state: TaskOverlayState, onClick: Function1<*, *>, modifier: Modifier, composer: Composer, changed: Int) = composer.call {
        @Suppress("UNCHECKED_CAST")
        val open = onClick as (CardContent) -> Unit
        LazyColumn(modifier) {
            items(state.tasks.size) { index ->
                val task = state.tasks[index]
                Column(Modifier.fillMaxWidth().clickable { open(task) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    Text(task.title, style = MaterialTheme.typography.titleSmall, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text(scheduleLabel(task.schedule, currentComposer) + " \u00b7 " + statusLabel(task.status, true, currentComposer, 0),
                        style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /**
     * A confirmation dialog, composed into [composer] as the callers' restart lambdas do:
     * [onDismiss] closes it, [onConfirm] confirms.
     */
    @JvmStatic
    fun e(flags: Int, onDismiss: () -> Unit, composer: Composer, onConfirm: () -> Unit) {
        val content: @Composable () -> Unit = {
            AlertDialog(
                onDismissRequest = onDismiss,
                confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.dialog_confirm)) } },
                dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_cancel)) } },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as Any as (Composer, Int) -> Unit)(composer, flags)
    }

    /**
     * Completes [source] from a Play services call's [status]: its [result] when the status is
     * absent or a success, otherwise a failure naming the status.
     */
    @JvmStatic
    fun V(status: Status?, result: Any?, source: TaskCompletionSource<Any?>) {
        if (status == null || status.isSuccess) {
            source.trySetResult(result)
        } else {
            source.trySetException(IllegalStateException(status.toString()))
        }
    }

    /**
     * The overlapping-icon row of one icon address: AbstractDecoder.OverlappingIcons of [url] alone. No file
     * shows this composable's body; the reading is inferred from app.richtext3.ValueLambda's other two kinds
     * (its only caller is that restart lambda's third kind, and its first two kinds redraw
     * AbstractDecoder.OverlappingIcons from the same icon size, overlap and modifier, there with a set of
     * addresses where this one is handed a single address string).
     */
    @JvmStatic
    fun n(url: String, iconSize: Float, overlap: Float, modifier: Modifier?, composer: Composer, changed: Int) =
        app.ui.support.AbstractDecoder.OverlappingIcons(setOf(url), iconSize, overlap, modifier, composer, changed)
}

package app.task.ui

import ai.x.grok.R
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.grok.tasks.CardContent
import app.grok.tasks.ScheduledStatus
import app.grok.tasks.TaskInfo
import app.callbacks.ActionDispatcher
import app.navigation.ActionCallback
import app.task.menus.TaskMenuAction
import app.tasks.GrokTaskStatus
import kotlinx.coroutines.flow.StateFlow
import runtime.call

/** The task view's state, as its composables read it from the component. */
val TaskComponent.uiState: StateFlow<TaskState>
    get() = state

/** Closing the view's sheet dismisses the view. */
fun TaskComponent.onDismissRequest() {
    (node as? ActionCallback)?.onClose?.invoke()
}

/**
 * A menu action on [task]: Edit has the overlay that opened the view open the task editor on it (the
 * view's node holds the overlay as its onOpen's target, ActionDispatcher(8, overlay)).
 */
fun TaskComponent.onTaskAction(task: CardContent, action: TaskMenuAction) {
    when (action) {
        TaskMenuAction.Edit -> (((node as? ActionCallback)?.onOpen as? ActionDispatcher)?.target as? G0.TaskOverlayComponent)?.showTask(task)
    }
}

/**
 * A tapped run: a run with a conversation would go to onOpen (ActionDispatcher kind 8 takes its
 * ConversationId); a run without one does nothing (ClickLambda kind 0), and no run carries one.
 */
fun TaskComponent.onResultClick(info: TaskInfo) {
}

/** The sheet's body: the task's actions menu, then its title over its details (SheetContentLambda 0). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TaskSheetContent(component: TaskComponent, uiState: TaskState) {
    val state = rememberUpdatedState(uiState)
    renderTaskActions(component, Modifier.fillMaxWidth().wrapContentWidth(Alignment.End))
    val content = remember(component) { SheetContentLambda(component, state, 0) }
    (content as @Composable (Any?) -> Unit)(null)
}

/** The task's details (compiled form): its schedule, its prompt, its schedule controls, then its runs. */
@Suppress("UNCHECKED_CAST")
fun TaskDetails(component: TaskComponent, modifier: Modifier, composer: Composer, changed: Int) = composer.call {
    val state = component.state.collectAsState()
    val task = state.value.task
    LazyColumn(modifier) {
        item(content = ItemLambda(0, task) as @Composable LazyItemScope.() -> Unit)
        item(content = ItemLambda(1, task) as @Composable LazyItemScope.() -> Unit)
        item(content = SheetContentLambda(component, state, 1) as @Composable LazyItemScope.() -> Unit)
        // The task's runs loaded so far, each under the task's title (TaskContentLambda 0).
        val runs = state.value.results.filterIsInstance<pellevo_v2.TaskResult>().map { TaskInfo(task.title, null, null, it.status) }
        items(runs.size) { TaskContentLambda(0, runs, component)(this, it) }
    }
}

/** The pause or resume button of [status] (compiled form), cross-faded when the status changes. */
@Suppress("UNCHECKED_CAST")
fun TaskScheduleControls(status: GrokTaskStatus, onPause: () -> Unit, onResume: () -> Unit, modifier: Modifier,
                         composer: Composer, changed: Int) = composer.call {
    Crossfade(ScheduledStatus(status), modifier, content = ActionsLambda(onPause, onResume, 0) as @Composable (ScheduledStatus) -> Unit)
}

/** A paused task offers resume, any other one pause (compiled form). */
fun ScheduledStatusContent(status: GrokTaskStatus, onPause: () -> Unit, onResume: () -> Unit, modifier: Modifier,
                           composer: Composer, changed: Int) = composer.call {
    renderResumePauseButton(status is GrokTaskStatus.Paused, onPause, onResume, modifier)
}

/** A run's save and share buttons (ActionsLambda 1). */
@Suppress("UNCHECKED_CAST")
@Composable
fun TaskOutputActions(onSave: () -> Unit, onShare: () -> Unit) {
    val content = remember(onSave, onShare) { ActionsLambda(onSave, onShare, 1) }
    (content as @Composable (Any?) -> Unit)(null)
}

/** A failed run says so; other runs show no status. */
@Composable
fun TaskResultStatus(info: TaskInfo) {
    if (info.status == pellevo_v2.TaskResultStatus.TASK_RESULT_ERROR) {
        Text(stringResource(R.string.grok_tasks_status_failed))
    }
}

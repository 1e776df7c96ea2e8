package app.pages

import ai.x.grok.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.components.GrokIcon
import app.ui.components.IconSource

/** The composable slots of the tasks screen's scaffold. */
object PagesComposables {
    /** A page of the pager: its tasks page, filling it. */
    @JvmField val childPageContent: Function5<Any?, Any?, Any?, Any?, Any?, Any?> = ChildPagesLambda

    /** The new-task button's icon, described for the screen reader. */
    @JvmField val newTaskButtonContent: @Composable () -> Unit = { GrokIcon(IconSource(R.drawable.ic_alarm_clock_plus, false), stringResource(R.string.grok_tasks_new_task)) }
}

/*
 * Renders one detail section of a task card, choosing the body by selector. Selector 0 shows the
 * task's schedule and status labels; any other selector shows the task prompt. Neither body reads
 * the first argument, and both skip when the flags mark the inputs unchanged and the composer is
 * skipping.
 */
package app.task.ui

import androidx.compose.runtime.Composer
import app.grok.tasks.CardContent
import app.grok.tasks.scheduleLabel
import app.grok.tasks.statusLabel
import app.ui.section.DetailSection

/** Task detail list items; [selector] picks the body. */
class ItemLambda(
    val selector: Int,
    val task: CardContent,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // With flags 16 and a skipping composer nothing is emitted; flags 17 or 0 run the
                // body.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val task = task
                    DetailSection(
                        scheduleLabel(task.schedule, composer), null,
                        statusLabel(task.status, true, composer, 0), 0, null, null, composer, 0, 58
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Int.MAX_VALUE goes in the fourth position, where the schedule body passes 0.
                    DetailSection(task.prompt, null, null, Int.MAX_VALUE, null, null, composer, 3072, 54)
                }
                return Unit
            }
        }
    }
}

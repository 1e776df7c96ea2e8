package app.chat.list

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import icons.AppIcons
import runtime.call

/**
 * The trailing content of the history list's pinned header (HistorySectionContent kind 0 remembers it as a
 * composable lambda and hands it to buttons.ButtonRow.sectionHeader), the only kind any file builds: kind 0 with
 * the header's [flag]. Inferred from that caller: the content is handed nothing but the flag and no callback, so it
 * shows the flag as a section header shows its open/closed state, the tree's drop-down chevron (icons.AppIcons)
 * turned 180 degrees when [flag] is true, the way HistorySectionContent's kind 1 turns its arrow on the same field.
 */
class HeaderTrailingContent(
    @JvmField val kind: Int,
    @JvmField val flag: Boolean,
) : Function2<Any?, Any?, Any?> {

    /** [composer] is the Composer and [changed] the change bits (unread). */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        if (kind != 0) throw IllegalStateException("no header trailing content of kind $kind")
        (composer as Composer).call {
            Icon(AppIcons.DropdownArrow, null, Modifier.rotate(if (flag) 180.0f else 0.0f))
        }
        return Unit
    }
}

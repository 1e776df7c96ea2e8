package details

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import runtime.call
import ui.SectionEntry

/**
 * The section entry row that app.chat.list.HistorySectionContent's default kind draws, as compiled callers call it
 * (the composer and change flags last). Written from that one caller: it hands the entry, its flag and the item's
 * animated modifier (animateItem, then animateContentSize). No file shows the row's body or a member of
 * SectionEntry, so the row is the modifier's box alone: it takes the item's place and animates, and draws no
 * invented content.
 */
object EntryViews {
    /** [entry]'s row in [modifier]; [flag] is the caller's flag, which no file shows the row reading. */
    @JvmStatic
    fun entryRow(entry: SectionEntry, flag: Boolean, modifier: Modifier, composer: Composer, changed: Int) =
        composer.call { Box(modifier) }
}

/*
 * Composable header row for a feed group in a lazy grid. It renders SettingsRow with the group id,
 * the prompt, a selection flag, three remembered callbacks built from onSelect, textFieldCallback
 * and a composed modifier. The index argument is never read, so every header built from the same
 * fields looks the same.
 */
package app.chat.media

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.imagegen.flow.ActionDispatcher
import app.imagefeed.SelectorCallbackMapper
import app.image.feed.FeedGroup
import app.image.feed.Prompt
import app.input.TextFieldCallback
import app.settings.SettingsRow
import app.callbacks.ModifierLambda

class StickyHeaderContent(
    val group: FeedGroup,
    val prompt: Prompt,
    val selectedId: String?,
    val onSelect: (Int) -> Unit,
    val textFieldCallback: TextFieldCallback,
    val inset: Long
) : @Composable LazyGridItemScope.(Int) -> Unit {
    /**
     * The last modifier argument includes a ModifierLambda remembered on inset, so only a new
     * inset value rebuilds that lambda, while the other parts are rebuilt on each recomposition.
     */
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // The row is selected only when selectedId equals the group's id string, and a null
        // selectedId gives false. The remember(onSelect) wrappers are rebuilt only when onSelect changes.
        SettingsRow(
            group.id,
            prompt,
            selectedId?.equals(group.id.value) ?: false,
            remember(onSelect) { SelectorCallbackMapper(onSelect, 1) },
            remember(onSelect) { SelectorCallbackMapper(onSelect, 2) },
            remember(onSelect) { ActionDispatcher(onSelect, 22) },
            textFieldCallback,
            androidx.compose.foundation.layout.c_2.g(
                bf.o_2.J(androidx.compose.foundation.layout.c_2.k(Modifier, 8), 1f),
                remember(inset) { ModifierLambda(inset, 3) }
            )
        )
    }
}

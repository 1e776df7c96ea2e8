/*
 * A single class stands in for several composable lambdas. tag picks which body runs, and payload
 * and extra are cast to the types that body needs. Tag 0 draws an animated, clickable subtitle row
 * in a lazy list. Tag 1 renders a chat message, tag 2 renders message text from a chosen
 * formatter, and tag 3 draws one entry of a selectable number list. Any other tag shows either a
 * placeholder or an actions button. The arguments must match the casts of the branch that runs.
 */
package app.task.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.grok.tasks.TaskInfo
import app.richtext.ChatMessage
import app.richtext.MessageText
import app.richtext.inline.RichTextFormat
import app.richtext.nodes.RichTextHolder
import app.task.loading.TaskActionsButton
import app.task.loading.TaskPlaceholder
import app.ui.compose2.ThemeModeLocals.LocalThemeMode as LocalThemeConfig
import app.ui.compose2.TypographyLocals.LocalTextStyles as LocalTypography
import app.ui.compose2.TypographyLocals.LocalTextStylesFactory as LocalTypographyProvider
import app.theme.ThemeProvider.LocalColors as LocalAppColors
import app.theme.ThemeProvider.LocalColorsFactory as LocalAppColorsProvider
import app.theme.ThemeDefaults.defaultThemeConfig
import app.task.ui.TaskComponent as TaskState

// Composable content body picked by tag; payload and extra are the captured values.
class TaskContentLambda(
    val tag: Int,
    val payload: Any,
    val extra: Any
) {

    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        // p1 and p2 mean different things for each tag, and tags other than 0 and 2 do not read
        // p1.
        when (tag) {
            0 -> {
                // p1 is the lazy item scope and p2 is the position in the payload list; an index
                // past the end throws.
                val itemScope = p1 as LazyItemScope
                val itemsObj = payload as List<TaskInfo>
                val index = (p2 as Number).toInt()
                val item = itemsObj[index]
                val state = extra as TaskState
                // animateItem needs the item scope, which is why the with block is there. Tapping
                // the row reports the item to state.onResultClick.
                renderTaskSubtitle(
                    item,
                    with(itemScope) { Modifier.animateItem() }
                        .fillMaxWidth()
                        .clickable { state.onResultClick(item) }
                )
            }
            1 -> {
                // Reads neither argument and renders the captured message with the holder's label.
                RichTextFormat.render(
                    payload as ChatMessage,
                    (extra as RichTextHolder).label
                )
            }
            2 -> {
                val size = (p1 as Number).toInt()
                val rawIndex = (p2 as Number).toInt()
                val fns = extra as Array<Function1<Int, String>>
                // p1 picks a formatter by remainder. For example, p1 = 5 with two functions gives
                // 5 % 2 = 1, the second one. An empty array throws ArithmeticException.
                val indexInSize = size % fns.size
                val text = fns[indexInSize].invoke(rawIndex)
                MessageText.render(payload as ChatMessage, text, null, null, 0, false, 0)
            }
            3 -> {
                // payload holds the numbers listed, and extra holds the selected number itself,
                // not a position.
                val items = payload as List<Int>
                val index = (p2 as Number).toInt()
                val selectedIndex = extra as MutableIntState
                val item = items[index]
                val isSelected = item == selectedIndex.intValue
                // The selected row gets primary text color and a semibold body style; the other
                // rows get secondary color and the plain body style.
                val color = if (isSelected) {
                    (LocalAppColors.current
                        ?: LocalAppColorsProvider.current.colors(LocalThemeConfig.current ?: defaultThemeConfig())).primaryText
                } else {
                    (LocalAppColors.current
                        ?: LocalAppColorsProvider.current.colors(LocalThemeConfig.current ?: defaultThemeConfig())).secondaryText
                }
                val style = if (isSelected) {
                    (LocalTypography.current
                        ?: LocalTypographyProvider.current.typography(LocalThemeConfig.current ?: defaultThemeConfig()))
                        .body.copy(fontWeight = FontWeight.SemiBold)
                } else {
                    (LocalTypography.current
                        ?: LocalTypographyProvider.current.typography(LocalThemeConfig.current ?: defaultThemeConfig())).body
                }
                // A tap writes this number into the shared state, and that recomposes the rows
                // reading it so the highlight moves here.
                Text(
                    text = item.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { selectedIndex.intValue = item }
                        .padding(vertical = 12.dp),
                    color = color,
                    textAlign = TextAlign.Center,
                    style = style,
                )
            }
            else -> {
                // p2 picks the placeholder when true and the button when false.
                val isHidden = p2 as Boolean
                if (isHidden) {
                    TaskPlaceholder(null)
                } else {
                    val onClick = payload as () -> Unit
                    val shown = extra as MutableState<Boolean>
                    // The callback runs first and the flag is set to true after it, so the
                    // callback still sees the flag's earlier value.
                    TaskActionsButton({
                        onClick()
                        shown.value = true
                    }, null)
                }
            }
        }
    }
}

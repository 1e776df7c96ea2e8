package selection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import runtime.call

/** A selection list's row, for Java restart lambdas that hold their composer. */
object SelectionRow {
    /** [item]'s radio button and label; a click hands the item to [onSelect]. */
    @JvmStatic
    fun Show(modifier: Modifier?, item: SelectionItem, onSelect: Function1<SelectionItem, Unit>, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Row((modifier ?: Modifier).clickable { onSelect(item) }, verticalAlignment = Alignment.CenterVertically) {
                RadioButton(item.selected, null)
                Text(item.label)
            }
        }
}

package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import functions.Supplier
import java.text.BreakIterator

/** Text helpers of the text field's key commands: where whole characters (graphemes) begin and end. */
object CommonUtils {
    /** A short message in a toast's dark rounded box; tapping it runs [onDismiss]. */
    @JvmStatic
    @Composable
    fun ToastMessage(label: String, onDismiss: Supplier) {
        Surface(
            modifier = Modifier.clickable { onDismiss() },
            shape = RoundedCornerShape(8.dp),
            color = MaterialTheme.colorScheme.inverseSurface,
        ) {
            Text(label, Modifier.padding(horizontal = 16.dp, vertical = 12.dp))
        }
    }

    /** The breaker that finds the start of the character holding an offset. */
    fun currentBreaker(): CharacterBreaker? = CharacterBreaker

    /** The first character break after index in text, or -1 when none follows. */
    fun findFollowingBreak(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        return iterator.following(index)
    }

    object CharacterBreaker {
        /** The start of the character that holds index, or -1. */
        fun precedingBreak(text: String, index: Int): Int {
            if (index < 0 || index >= text.length) return -1
            val iterator = BreakIterator.getCharacterInstance()
            iterator.setText(text)
            return iterator.preceding(index + 1)
        }
    }
}

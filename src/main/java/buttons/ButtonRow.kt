package buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.image.result.LikedMediaPostsResult
import runtime.call

/** Button rows of the feeds, for Java restart lambdas that hold their composer. */
object ButtonRow {
    /**
     * Over a loaded list of posts scrolled past its first [threshold] items, a round button that
     * runs [onClick] (back to the top); nothing otherwise.
     */
    @JvmStatic
    fun Row(result: LikedMediaPostsResult, listState: LazyListState, threshold: Int, onClick: Function0<Unit>, composer: Composer, changed: Int) =
        composer.call {
            if (result.posts != null && listState.firstVisibleItemIndex > threshold) {
                Box(Modifier.size(40.dp).clip(CircleShape).background(MaterialTheme.colorScheme.primary).clickable(onClick = onClick))
            }
        }

    /** A round dot [size] dp across, filled with [color] (packed), in [modifier]. */
    @JvmStatic
    fun Render(size: Float, changed: Int, defaults: Int, color: Long, composer: Composer, modifier: Modifier) =
        composer.call {
            Box(modifier.size(size.dp).clip(CircleShape).background(Color(color.toULong())))
        }

    /**
     * A list section's title, with [trailing] content after it when given; [config] is the
     * header's own settings, which the plain header does not read.
     */
    @JvmStatic
    fun sectionHeader(title: String, modifier: Modifier, trailing: Function2<Composer, Int, Unit>?, config: Any?, composer: Composer, changed: Int, defaults: Int) =
        composer.call {
            Row(modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
                trailing?.invoke(currentComposer, 0)
            }
        }

    /** The row a list shows while its next page loads: an ellipsis. */
    @JvmStatic
    fun ellipsisModeName(modifier: Modifier, composer: Composer, changed: Int) =
        composer.call {
            Box(modifier.padding(16.dp), contentAlignment = Alignment.Center) {
                Text("\u2026", style = MaterialTheme.typography.titleMedium)
            }
        }
}

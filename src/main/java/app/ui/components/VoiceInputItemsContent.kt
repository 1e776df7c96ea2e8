/*
 * Holds a list and a per-entry content function; when invoked with a scope object, it registers
 * one item per list entry on that scope, and kind chooses the scope type and the call used.
 */
package app.ui.components

import griditems.GridItemLambda
import keys.KeyLambda
import lambdas.ListIndexLambda
import listkeys.IndexedKeyLambda
import rowitems.RowItemLambda

/**
 * Content for a lazy vertical grid (kind 0) or a lazy row (any other kind) that emits one item per list entry.
 */
class VoiceInputItemsContent(
  val items: List<Any?>,
  val kind: Int,
  val itemContent: Function1<Any?, Unit>
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 requires p1 to be a u2.j_2, or the cast throws ClassCastException.
        val gridScope = p1 as u2.j_2
        val list = items
        val size = list.size
        val contentType = ListIndexLambda(8, list)
        val content = GridItemLambda(list, 3, itemContent)
        gridScope.s(size, null, null, contentType, e3.d_2(-1117249557, content, true))
      }
      else -> {
        // Every kind other than 0 lands here, so p1 must cast to both t2.t_2 and t2.h_2.
        val rowScope = p1 as t2.t_2
        val keySelector = KeyLambda(28)
        val list = items
        val size = list.size
        val key = IndexedKeyLambda(15, keySelector, list)
        val contentType = ListIndexLambda(11, list)
        val content = RowItemLambda(list, list, itemContent)
        val composable = e3.d_2(2039820996, content, true)
        (rowScope as t2.h_2).r(size, key, contentType, composable)
      }
    }
  }
}

/*
 * Turns lazy grid snapshots into state updates in one of two modes. Mode 0 takes a pair whose
 * second part is the visible item list and stores a map from each visible "prompt" header's key to
 * a vertical shift. That shift holds the header at the top edge but never lower than the last item
 * before the next header allows. Any other mode takes a (total count, last index) pair and calls
 * the function stored in state.
 */
package app.chat.media

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.flow.FlowCollector

class VisibleItemOffsetsCollector(
    val state: MutableState<Any?>,
    val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Non-zero mode example: with 40 items, a last index of 33 meets 33 >= 33 and calls
        // state's function, while 32 does not. state.value must hold a () -> Any? here.
        when (mode) {
            // Per-key offsets that keep the visible "prompt" headers on screen
            0x00 -> {
                // Only the visible list is read, and the count in the first slot is ignored.
                val (_, visible) = value as Pair<*, *>
                (visible as List<LazyGridItemInfo>).also { visibleItems ->
                    state.value =
                        when {
                            visibleItems.filter { it.contentType == "prompt" }.isEmpty() -> emptyMap<Any, IntOffset>()

                            visibleItems.filter { it.contentType == "prompt" }.size == 1 ->
                                visibleItems.filter { it.contentType == "prompt" }.single().let {
                                    // A lone header is only pinned. A y of -24 gives IntOffset(0,
                                    // 24), moving it back to 0, and a y of 0 or more gives no
                                    // shift.
                                    val y = it.offset.y
                                    mapOf(it.key to IntOffset(0, if (y < 0) -y else 0))
                                }

                            else ->
                                visibleItems.filter { it.contentType == "prompt" }.sortedWith(
                                    VisibleItemComparator()
                                ).let { visiblePrompts ->
                                    IntArray(visiblePrompts.size).also { intArray ->
                                        var a = visiblePrompts.size - 1
                                        // Each entry is the target y for one header and depends
                                        // only on that header and the one after it in sorted
                                        // order.
                                        while (a >= 0) {
                                            val j = a--
                                            val offset = visiblePrompts[j].offset.y
                                            val size = visiblePrompts[j].size.height
                                            val max =
                                                when (j) {
                                                    // No later header can push the last one, so it is
                                                    // only clamped to y >= 0.
                                                    visiblePrompts.size - 1 -> maxOf(0, offset)
                                                    else ->
                                                        Pair(
                                                            visiblePrompts[j],
                                                            visiblePrompts[j + 1]
                                                        ).let { (lower, upper) ->
                                                            visibleItems
                                                                .filterNot { item -> item.key == lower.key || item.key == upper.key }
                                                                .filter { item -> item.index < upper.index }
                                                                .let { it ->
                                                                    it.maxByOrNull { item -> item.offset.y + item.size.height }
                                                                }.let {
                                                                    // The lowest item above the next header bounds this header
                                                                    val bottom = it ?: lower
                                                                    // Example: a header 40 high at y -50, where the
                                                                    // lowest item before the next header ends at y 30,
                                                                    // gets min(0, 30 - 40) = -10, so it slides out as
                                                                    // its section leaves. With no such item, the
                                                                    // header's own bottom is the limit.
                                                                    minOf(
                                                                        maxOf(0, offset),
                                                                        bottom.offset.y
                                                                            + bottom.size.height
                                                                            - size
                                                                    )
                                                                }
                                                        }
                                                }

                                            intArray[j] = max
                                        }
                                    }.let { maximums ->
                                        (0 until visiblePrompts.size).map {
                                            // Each value is a shift, the target minus the current
                                            // y. In the example above, -10 - (-50) gives
                                            // IntOffset(0, 40).
                                            visiblePrompts[it].key to
                                                IntOffset(
                                                    0,
                                                    maximums[it] - visiblePrompts[it].offset.y
                                                )
                                        }.toMap()
                                    }
                                }
                        }
                }
            }

            // Requests more items once the last visible index is within 7 of the total count
            else ->
                (value as Pair<*, *>).let { (totalCount, lastIndex) ->
                    if ((lastIndex as Number).toInt() >= (totalCount as Number).toInt() - 7) {
                        (state.value as () -> Any?).invoke()
                    }
                }
        }
    }
}

/*
 * Handles each value a flow emits in one of four ways chosen by kind. Each branch casts the four
 * constructor fields as untyped slots in its own way. Kind 0 calls s5.b_2.e0 for a focused field
 * when true arrives, and s5.b_2.I otherwise. Kind 1 shows a snackbar whose text depends on the
 * error type. Kind 2 turns a page index into a year and month and passes a value for that month to
 * a callback. Other kinds keep three event counters, copy whether each is positive onto a node,
 * and invalidate the node only when a flag changes.
 */
package app.callbacks

import androidx.compose.material3.SnackbarHostState
import app.events.DeleteError
import app.events.LoadError
import app.ui.profile.SaveError
import app.ui.profile.ShowError
import java.time.LocalDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class ValueCollector(val s: Any?, val context: Any?, val resolvedTarget: Any?, val positionAndLength: Any?, val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val fieldState = s as InputFieldState
                // Both conditions must hold. A false value or an unfocused field goes to s5.b_2.I.
                if ((value as Boolean) && fieldState.isFocused()) {
                    val manager = resolvedTarget as P2.I0_2
                    s5.b_2.e0(context as X3.y_2, fieldState, manager.n(), positionAndLength as X3.l_2, manager.b)
                } else {
                    s5.b_2.I(fieldState)
                }
            }

            1 -> {
                // Each of the three error types picks one of three preset strings. showSnackbar
                // suspends until the snackbar is dismissed, so emit does not return before then.
                val message = when ((value as ShowError).error) {
                    SaveError -> s as String
                    LoadError -> context as String
                    DeleteError -> resolvedTarget as String
                }
                (positionAndLength as SnackbarHostState).showSnackbar(message)
            }

            2 -> {
                val position = (s as t2.B_2).e
                // The page index counts months from the first year of the range
                val yearOffset = (position.b as W2.j0_2).f() / 12
                // For example, index 14 gives year offset 1 and month 3, and index 0 gives January
                // of the first year.
                val month = (position.b as W2.j0_2).f() % 12 + 1
                val year = (positionAndLength as Ye.h_2).x + yearOffset
                val calendar = resolvedTarget as T2.N_2
                // LocalDate.of throws DateTimeException if the computed year falls outside its
                // supported range.
                val monthInfo = calendar.e(LocalDate.of(year, month, 1))
                (context as (Long) -> Unit).invoke(monthInfo.e)
            }

            else -> {
                val tertiaryCount = resolvedTarget as Ref.IntRef
                val secondaryCount = context as Ref.IntRef
                val primaryCount = s as Ref.IntRef
                // Each event type moves exactly one counter by one. o_2 increments the primary
                // count, while p_2 and n_2 both decrement it.
                when (value as p2.k_2) {
                    is p2.o_2 -> primaryCount.element++
                    is p2.p_2 -> primaryCount.element--
                    is p2.n_2 -> primaryCount.element--
                    is p2.h_2 -> secondaryCount.element++
                    is p2.i_2 -> secondaryCount.element--
                    is p2.d_2 -> tertiaryCount.element++
                    is p2.e_2 -> tertiaryCount.element--
                }
                // A counter is active only above zero, so a count pushed to zero or below reads as
                // inactive.
                val primaryActive = primaryCount.element > 0
                val secondaryActive = secondaryCount.element > 0
                val tertiaryActive = tertiaryCount.element > 0
                val node = positionAndLength as j2.M_2
                // The flag gathers all three changes so H3.f_2.n runs at most once per emitted
                // value.
                var invalidateNeeded = false
                if (node.H0 != primaryActive) {
                    node.H0 = primaryActive
                    invalidateNeeded = true
                }
                if (node.I0 != secondaryActive) {
                    node.I0 = secondaryActive
                    invalidateNeeded = true
                }
                if (node.J0 != tertiaryActive) {
                    node.J0 = tertiaryActive
                    invalidateNeeded = true
                }
                if (invalidateNeeded) {
                    H3.f_2.n(node)
                }
            }
        }
    }
}

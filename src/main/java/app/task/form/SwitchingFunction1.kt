/*
 * Routes picker, focus, survey and input events to one callback and keeps a shared Boolean
 * MutableState in step, with index choosing the behavior. Time and date pickers clear the flag
 * before forwarding their value. Focus events copy their focus into the flag. Text feedback raises
 * the flag without forwarding.
 */
package app.task.form

import app.image.feed.FlexibleInput
import app.image.feed.TextFeedback
import androidx.compose.runtime.MutableState
import datetime.DateValue
import datetime.TimeValue
import focus.BoolState
import focus.StateSnapshot
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt

// Shared callback class for several form lambdas; [index] selects which one runs.
class SwitchingFunction1(
    val callback: Function1<Any?, Any?>,
    val state: MutableState<Boolean>,
    val index: Int,
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        when (index) {
            0 -> {
                val time = obj as TimeValue
                // The flag is cleared before callback runs, so anything callback reaches already
                // sees false.
                state.value = false
                callback.invoke(time)
                return Unit
            }
            1 -> {
                val date = obj as DateValue
                state.value = false
                callback.invoke(date)
                return Unit
            }
            2 -> {
                val stateSnapshot = obj as StateSnapshot
                // A StateSnapshot that is not a BoolState fails this cast.
                val boolState = stateSnapshot as BoolState
                state.value = boolState.isFocused
                callback.invoke(boolState.isFocused)
                return Unit
            }
            3 -> {
                val answer = obj as Answer
                // Indices 3 and 4 return the delegated call's result instead of Unit.
                return DatePickerQuestionKt.l(callback, state, answer)
            }
            4 -> {
                val answer = obj as Answer
                return DatePickerQuestionKt.f(callback, state, answer)
            }
            else -> {
                val feedback = obj as FlexibleInput
                // TextFeedback only sets the flag to true. Every other FlexibleInput goes to
                // callback and leaves the flag unchanged.
                if (feedback is TextFeedback) {
                    state.value = true
                } else {
                    callback.invoke(feedback)
                }
                return Unit
            }
        }
    }
}

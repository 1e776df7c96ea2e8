// Stands in for the Intercom SDK's DatePickerQuestionKt (io.intercom.android:intercom-sdk, not served
// here): its date and time answer lambdas close the picker ([shown] false) and hand the answer on;
// its date and time field clicks open the picker (and [j]/[c], given the focus, clear it first).
package io.intercom.android.sdk.survey.ui.questiontype

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import io.intercom.android.sdk.survey.ui.models.Answer

object DatePickerQuestionKt {
    @JvmStatic
    fun l(onAnswer: Function1<Any?, Any?>, shown: MutableState<Boolean>, answer: Answer): Any {
        shown.value = false
        onAnswer(answer)
        return Unit
    }

    @JvmStatic
    fun f(onAnswer: Function1<Any?, Any?>, shown: MutableState<Boolean>, answer: Answer): Any = l(onAnswer, shown, answer)

    @JvmStatic
    fun a(shown: MutableState<Any?>): Any {
        shown.value = true
        return Unit
    }

    @JvmStatic
    fun b(shown: MutableState<Any?>): Any = a(shown)

    @JvmStatic
    fun j(focus: FocusManager, shown: MutableState<Any?>): Any {
        focus.clearFocus(false)
        return a(shown)
    }

    @JvmStatic
    fun c(focus: FocusManager, shown: MutableState<Any?>): Any = j(focus, shown)
}

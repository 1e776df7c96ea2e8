// Stands in for the Intercom SDK's DropDownQuestionKt (io.intercom.android:intercom-sdk, not served
// here): its field click toggles the menu's [expanded] flag, its dismiss closes it.
package io.intercom.android.sdk.survey.ui.questiontype.dropdown

import androidx.compose.runtime.MutableState

object DropDownQuestionKt {
    @JvmStatic
    fun f(expanded: MutableState<Any?>): Any {
        expanded.value = expanded.value != true
        return Unit
    }

    @JvmStatic
    fun a(expanded: MutableState<Any?>): Any {
        expanded.value = false
        return Unit
    }
}

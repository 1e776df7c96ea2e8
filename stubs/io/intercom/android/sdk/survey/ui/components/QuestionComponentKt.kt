// Stands in for the Intercom SDK's QuestionComponent (io.intercom.android:intercom-sdk, not served
// here): its restart function, called by compose2.QuestionLambda kind 1. The question's blocks and
// answer fields are the SDK's own and are not drawn; it answers Unit as the SDK's restart functions do.
package io.intercom.android.sdk.survey.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import io.intercom.android.sdk.survey.QuestionState
import io.intercom.android.sdk.survey.SurveyUiColors

object QuestionComponentKt {
    @JvmStatic
    fun d(modifier: Modifier?, questionModifier: Modifier?, questionState: QuestionState, colors: SurveyUiColors, onAnswerUpdated: Function1<*, *>?,
          backgroundColor: Long, elevation: Float, questionFontWeight: FontWeight?, questionFontColor: Long, onAnswerClick: Function1<*, *>?,
          changed: Int, changed1: Int, composer: Composer, defaults: Int): Any = Unit
}

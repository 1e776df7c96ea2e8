/*
 * Holds small single-argument lambda bodies picked by index: character tests, feed item keys and
 * full-line grid spans, a constant label, an action runner, and casts that hand the argument to
 * survey, block, error and serialization helpers. Each index needs an argument of the type its
 * branch casts to.
 */
package survey.lambdas

import androidx.compose.animation.a_2
import androidx.compose.animation.c_2
import anim.DurationSpec
import callbacks.Action
import errors.ErrorBody
import app.image.feed.ImageFeedItem
import grid.GridItemSpan
import grid.GridItemSpanScope
import io.intercom.android.sdk.api.ErrorStringExtractorKt
import io.intercom.android.sdk.api.KotlinXConvertorFactory
import io.intercom.android.sdk.m5.utils.TextFieldSaver
import io.intercom.android.sdk.survey.SurveyState
import io.intercom.android.sdk.survey.block.BlockViewKt
import io.intercom.android.sdk.survey.block.CodeBlockKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import io.intercom.android.sdk.survey.ui.components.QuestionComponentKt
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt
import io.intercom.android.sdk.survey.ui.models.Answer
import io.intercom.android.sdk.survey.ui.questiontype.AnswerClickData
import kotlinx.coroutines.CoroutineScope
import serialization.JsonConfigBuilder
import spans.SpanPacking
import text.ParagraphLayout

// Runs one of several single-parameter lambda bodies, chosen by index.
class SurveyLambda1(
  val index: Int,
) : (Any?) -> Any? {

  override fun invoke(p1: Any?): Any? {
    when(index) {
      0 -> {
        return Answer.MultipleAnswer.a(p1 as String)
      }
      1 -> {
        val line = p1 as String

        return line
      }
      // Cases 2 to 7 are character predicates: 2 and 3 both match a hyphen, 4 matches T in either
      // case, 5 and 6 match a colon, and 7 matches an ASCII digit.
      2 -> return (p1 as Char) == '-'
      3 -> return (p1 as Char) == '-'
      4 -> return (p1 as Char) == 'T' || p1 == 't'
      5 -> return (p1 as Char) == ':'
      6 -> return (p1 as Char) == ':'
      7 -> return p1 as Char in '0'..'9'
      8 -> return a_2.c(c_2.l(DurationSpec(10)), c_2.n(DurationSpec(10), 1))
      // Both 9 and 11 build a span covering the grid's full line, while 10 and 12 key items by
      // their id.
      9 -> return GridItemSpan(SpanPacking.pack(GridItemSpanScope.MAX_LINE_SPAN))
      10 -> return (p1 as ImageFeedItem).id
      11 -> return GridItemSpan(SpanPacking.pack(GridItemSpanScope.MAX_LINE_SPAN))
      12 -> return (p1 as ImageFeedItem).id
      13 -> return "image"
      14 -> return Unit
      15 -> {
        (p1 as Action).invoke()
        return Unit
      }
      16 -> return ErrorStringExtractorKt.a(p1 as ErrorBody)
      17 -> return KotlinXConvertorFactory.a(p1 as JsonConfigBuilder)
      18 -> return TextFieldSaver.a(p1 as List<*>)
      19 -> return BlockViewKt.b(p1 as List<*>)
      20 -> return BlockViewKt.e(p1 as ParagraphLayout)
      21 -> return CodeBlockKt.b(p1 as ParagraphLayout)
      22 -> return TextBlockKt.f(p1 as ParagraphLayout)
      23 -> return TextBlockKt.b(p1 as List<*>)
      24 -> return QuestionComponentKt.c(p1 as AnswerClickData)
      25 -> return SurveyComponentKt.l(p1 as String)
      26 -> return SurveyComponentKt.e(p1 as SurveyState.Content.SecondaryCta)
      27 -> return SurveyComponentKt.j(p1 as CoroutineScope)
      // Index 28 takes a String, while the else branch, taken by every higher index, expects a
      // CoroutineScope.
      28 -> return SurveyComponentKt.i(p1 as String)
      else -> return SurveyComponentKt.f(p1 as CoroutineScope)
    }
  }
}

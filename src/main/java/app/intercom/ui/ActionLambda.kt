/*
 * Turns one Supplier into a one-argument function whose argument cast and return value depend on
 * index. Most variants cast the argument to an expected receiver type, run the supplier and return
 * Unit. Variants 2 and 3 return the supplier's value as an ActionResult, and variant 12 returns a
 * new PauseOrDisposeResult. Variants 8 to 10 pass the supplier and the typed argument on to helper
 * functions.
 */
package app.intercom.ui

import actions.ActionResult
import core.Unit
import app.focus.DialogScope
import effects.PauseOrDisposeResult
import functions.Supplier
import header.HeaderState
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt
import io.intercom.android.sdk.survey.ui.questiontype.choice.OtherOptionKt
import io.intercom.android.sdk.survey.ui.questiontype.files.FileActionSheetKt
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import app.callbacks.KeyboardActionScope
import lifecycle.LifecycleResumeEffectScope
import ranges.FloatRange
import semantics.DrawContext
import semantics.RangeInfo
import semantics.SemanticsProperties
import units.ItemScope

/**
 * One-argument callback whose behaviour is selected by [index]; most variants
 * run [action] and ignore their argument.
 */
class ActionLambda(
    val index: Int,
    val action: Supplier,
) : Function1<Any?, Any?> {

    /**
     * In every branch the argument cast is evaluated before the supplier or helper runs, so a
     * wrong argument type fails before action runs. Any index outside 0 to 12 falls to the last
     * branch, which expects a DialogScope.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            // This cast is non-null, so a null argument fails here. Variants 2 to 7 and the
            // default branch use nullable casts and accept null.
            p1 as KeyboardActionScope
            action.invoke()
            Unit.INSTANCE
        }

        1 -> {
            p1 as KeyboardActionScope
            action.invoke()
            Unit.INSTANCE
        }

        2 -> {
            // Variants 2 and 3 are the only ones that return the supplier's value. A value that is
            // not an ActionResult fails the cast, while null passes through.
            p1 as ItemScope?
            action.invoke() as ActionResult?
        }

        3 -> {
            p1 as ItemScope?
            action.invoke() as ActionResult?
        }

        4 -> {
            p1 as Throwable?
            action.invoke()
            Unit.INSTANCE
        }

        5 -> {
            p1 as ActionResult?
            action.invoke()
            Unit.INSTANCE
        }

        6 -> {
            // The supplier must yield a Float, because the value is cast to Float? after the NaN
            // check. For example, 0.4f gives progress 0.4 and Float.NaN gives 0.
            val receiver = p1 as DrawContext?
            val value = action.invoke()
            // NaN progress is reported as 0.
            val progress = (if (!(value as Number).toFloat().isNaN()) value else null) as Float?
            SemanticsProperties.progressRange.setValue(receiver, RangeInfo(progress ?: 0.0f, FloatRange(1.0f)))
            Unit.INSTANCE
        }

        7 -> {
            val receiver = p1 as DrawContext?
            val value = action.invoke()
            // NaN progress is reported as 0.
            val progress = (if (!(value as Number).toFloat().isNaN()) value else null) as Float?
            SemanticsProperties.progressRange.setValue(receiver, RangeInfo(progress ?: 0.0f, FloatRange(1.0f)))
            Unit.INSTANCE
        }

        // Variants 8 to 10 return whatever the called helper returns.
        8 -> HomeHeaderBackdropKt.a(action, p1 as HeaderState)
        9 -> OtherOptionKt.b(action, p1 as String)
        10 -> FileActionSheetKt.a(action, p1 as IntercomPreviewFile)
        11 -> {
            p1 as Map<*, *>
            action.invoke()
            Unit.INSTANCE
        }

        12 -> {
            // This is the only variant that returns something other than Unit without passing on
            // the supplier's value: it returns a new PauseOrDisposeResult after running the
            // supplier.
            p1 as LifecycleResumeEffectScope
            action.invoke()
            PauseOrDisposeResult()
        }

        else -> {
            // This branch handles every index not matched above.
            p1 as DialogScope?
            action.invoke()
            Unit.INSTANCE
        }
    }
}

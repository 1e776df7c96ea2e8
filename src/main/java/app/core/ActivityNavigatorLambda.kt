/*
 * Packs many small one-argument functions into one Function1 class, choosing the body by the
 * selector fixed at construction. Each branch casts the input to the type it expects, so a
 * mismatched input throws ClassCastException. ActivityNavigator uses selector 0 as the step
 * function that climbs from a context to its base context. Any selector outside 0 to 28 falls
 * through to the final branch.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.lifecycle.createSavedStateHandle
import common.CommonUtils
import common.ComposeBoxScope
import draw.BrushDrawer
import androidx.compose.ui.draw.CacheDrawScope as DrawCacheScope
import androidx.compose.ui.text.input.EditingBuffer as EditorValue
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand as SurroundingTextDeletion
import androidx.lifecycle.viewmodel.CreationExtras as InitializerExtras
import app.navigation.HandleViewModel as FlowViewModelFactory
import androidx.compose.foundation.gestures.Orientation as ScrollAxis
import gradients.GradientBrushes
import graphics.ColorValue
import androidx.compose.animation.core.tween
import app.billing.Offer
import app.callbacks.OrientationOffset
import app.core.ComposeDestination as StateEntry
import app.analytics2.SuperGrokOffer
import com.halilibo.richtext.ui.RichTextScope as ParagraphLayout
import textinput.TextEditType
import transition.TransitionScope

public class ActivityNavigatorLambda(val selector: Int) : Function1<Any?, Any?> {
    override operator fun invoke(input: Any?): Any? {
        when (selector) {
            // Returns the base context of a wrapper and null otherwise, and that null ends a
            // generateSequence walk.
            0 -> {
                val context = input as Context
                return (if (context is ContextWrapper) context.baseContext else null as Context?)
            }
            1 -> {
                val context = input as Context
                return (if (context is ContextWrapper) context.baseContext else null as Context?)
            }
            2 -> {
                input as InitializerExtras
                // The creation extras are not read; each call yields a new ImageFeedInput.
                return (ImageFeedInput())
            }
            3 -> {
                val context = input as Context
                return (if (context is ContextWrapper) context.baseContext else null as Context?)
            }
            4 -> {
                val context = input as Context
                // Returns the context itself only if it is an Activity, otherwise null.
                return (if (context is Activity) context else null as Activity?)
            }
            5 -> {
                val args = input as Destination
                return args.parent
            }
            6 -> {
                val args = input as Destination
                // Only an ElementSequence is resolved, by looking up its own lookup key; any other
                // destination gives null.
                return if (args is ElementSequence) {
                    val lookup = args.keyedLookup
                    lookup.resolve(lookup.key)
                } else null as Any?
            }
            7 -> {
                val args = input as GrokVoiceConfig
                // Mutates the given config by setting singleTop and returns Unit.
                args.singleTop = true
                return Unit
            }
            8 -> {
                input as StateEntry
                return (java.lang.Boolean.TRUE)
            }
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            9 -> { return (input as Int / 2) }
            10 -> { return (input as Int / 2) }
            11 -> {
                input as ParagraphLayout
                return Unit
            }
            12 -> {
                input as Long
                return (input)
            }
            13 -> {
                input as EditorValue
                return Unit
            }
            14 -> {
                val receiver = input as TextEditType
                val text = receiver.annotatedText.text
                // The selection end is packed into the low 32 bits.
                val end = (receiver.selection and 0xffffffffL).toInt()
                var offset: Int
                // For a non-empty prefix, the offset is the breaker's preceding break from end -
                // 1, or one code point back when there is no breaker or it finds none. For "ab"
                // with end 2 and no breaker, the offset is 1.
                if (end > 0) {
                    val breaker = CommonUtils.currentBreaker()
                    if (breaker == null) {
                        offset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                    } else {
                        offset = breaker.precedingBreak(text, end - 1)
                        if (offset < 0) {
                            offset = if (end > 0) Character.offsetByCodePoints(text, end, -1) else -1
                        }
                    }
                } else {
                    offset = -1
                }
                // The result deletes end minus offset characters before the cursor and none after;
                // with end 0 nothing is deleted and null is returned.
                return if (offset != -1) {
                    SurroundingTextDeletion((receiver.selection and 0xffffffffL).toInt() - offset, 0)
                } else null
            }
            15 -> {
                val receiver = input as TextEditType
                val text = receiver.annotatedText.text
                // Deletes forward from the selection end to the next break, or returns null when
                // findFollowingBreak reports -1.
                val next = CommonUtils.findFollowingBreak((receiver.selection and 0xffffffffL).toInt(), text)
                return if (next != -1) {
                    SurroundingTextDeletion(0, next - (receiver.selection and 0xffffffffL).toInt())
                } else null
            }
            16 -> {
                val receiver = input as TextEditType
                // Cases 16 to 19 share one shape. A null boundary gives null; otherwise the span
                // between the selection end and the boundary is deleted before or after the
                // cursor.
                return receiver.previousBoundary()?.let {
                        SurroundingTextDeletion((receiver.selection and 0xffffffffL).toInt() - it, 0) }
            }
            17 -> {
                val receiver = input as TextEditType
                return receiver.nextBoundary()?.let {
                        SurroundingTextDeletion(0, it - (receiver.selection and 0xffffffffL).toInt()) }
            }
            18 -> {
                val receiver = input as TextEditType
                return receiver.previousLineBoundary()?.let {
                        SurroundingTextDeletion((receiver.selection and 0xffffffffL).toInt() - it, 0)
                    }
            }
            19 -> {
                val receiver = input as TextEditType
                return receiver.nextLineBoundary()?.let {
                        SurroundingTextDeletion(0, it - (receiver.selection and 0xffffffffL).toInt()) }
            }
            20 -> {
                input as List<Any?>
                // Expects a list whose element 1 is a Boolean choosing vertical over horizontal
                // and whose element 0 is the Float offset.
                return OrientationOffset(if (input[1] as Boolean) ScrollAxis.Vertical else
                    ScrollAxis.Horizontal, input[0] as Float)
            }
            21 -> {
                input as InitializerExtras
                // A saved state handle built from the extras is passed to the factory.
                return (FlowViewModelFactory(input.createSavedStateHandle()))
            }
            22 -> {
                input as TransitionScope
                // Both transitions run 700 ms with no delay, and the fade-in starts from alpha 0.
                return androidx.compose.animation.fadeIn(tween(700, 0), 0.0f)
            }
            23 -> {
                input as TransitionScope
                return androidx.compose.animation.fadeOut(tween(700, 0))
            }
            24 -> {
                input as FeedGroupIdCompanion
                return (input.groupId)
            }
            25 -> {
                input as SuperGrokOffer
                return (input.id)
            }
            26 -> {
                input as Offer
                // The offer id wins; productId is used only when id is null.
                return (input.id ?: input.productId)
            }
            27 -> {
                val receiver = input as Context
                // Lists activities that accept plain text through the PROCESS_TEXT action,
                // querying with no flags.
                return (receiver.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                    0).filter { info: ResolveInfo ->
                    // Own activities are always kept; others must be exported and permitted.
                    if (receiver.packageName == info.activityInfo.packageName) {
                        return@filter true
                    }
                    val activityInfo: ActivityInfo = info.activityInfo
                    val permission = activityInfo.permission
                    // A foreign activity is kept only if it is exported and either declares no
                    // permission or this app holds that permission.
                    val keep = activityInfo.exported &&
                        (permission == null ||
                            receiver.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED)
                    return@filter keep
                })
            }
            28 -> {
                val receiver = input as DrawCacheScope
                val base = ColorValue.baseColor
                // The gradient fades the base color from half alpha at the start, through 0.3 at
                // the middle, to fully transparent at the end.
                val brush = GradientBrushes.fromStops(arrayOf(
                    0.0f to ColorValue(ColorValue.withAlpha(0.5f, base)),
                    0.5f to ColorValue(ColorValue.withAlpha(0.3f, base)),
                    1.0f to ColorValue(ColorValue.withAlpha(0.0f, base))))
                // The drawer is registered to paint behind the content of the cached draw scope.
                return receiver.onDrawBehind(BrushDrawer(brush, 0))
            }
            else -> {
                (input as ComposeBoxScope).perform()
                return Unit
            }
        }
    }
}

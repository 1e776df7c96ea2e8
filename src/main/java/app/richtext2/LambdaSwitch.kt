/*
 * Packs many small lambdas into one Function1, with `flag` choosing which body `invoke` runs.
 * Several bodies set semantics on a receiver, such as role, heading, hidden, scroll range or a
 * marker. Others rebuild saved state from a list, build viewfinder views from a Context, or
 * release a viewfinder session. Every body casts its argument first, so an argument of the wrong
 * type for the flag throws. A flag above 28 just reports whether the argument is null.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.richtext2

import android.content.Context
import app.ui.compose2.Dimensions
import app.ui.compose2.PropertyKeys
import app.ui.compose2.StyleDefaults
import androidx.compose.material3.TimePickerState as TimePickerStateImpl
import androidx.compose.material3.SheetValue as TouchEvent
import app.ui.compose3.FlagState
import androidx.compose.ui.graphics.GraphicsLayerScope as ParagraphLayout
import app.ui.compose3.SavedEntry
import app.viewfinder.ViewfinderContainer
import app.viewfinder.ViewfinderSessionView as ViewfinderSurfaceHolder
import callbacks.CallbackOwner
import com.google.android.gms.internal.measurement.B2_2
import content.TextContentBuilder
import cursors.ChatItemCursors
import app.chat.ui.ChatItem
import motion.FloatKeyframes as SurveyDivider
import androidx.compose.ui.text.TextLayoutResult as LayoutResult
import motion.Easings
import app.ui.search.ListenerRegistry
import results.Outcome
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as DrawScope
import semantics.DrawUtils
import semantics.RangeInfo
import semantics.SemanticsProperties
import style.ErrorEffect
import style.FixedSpacer
import style.SessionState
import surface.Detachable
import tokens.SizeTokens

class LambdaSwitch(val flag: Int) : Function1<Any?, Any?> {

  /**
   * An instance built from an owner always gets flag 23, and `invoke` on it throws the result of
   * `B2_2.g(impl)`.
   */
  constructor(owner: CallbackOwner) : this(23)

  override operator fun invoke(impl: Any?): Any? {
    when (flag) {
      0 -> {
        val details = impl as LayoutResult
        return Unit
      }
      1 -> {
        // The entry's key must be a String. A key starting with "inline:" yields a pair of the
        // stripped name and the InlineContent value, for example "inline:icon" gives ("icon",
        // content). Any other key yields null.
        val impl = impl as Map.Entry<*, *>
        val k = impl.key as String
        val r = impl.value
        val k2 = k.removePrefix("inline:")
        // removePrefix hands back the same instance when the prefix is absent
        return if (k2 !== k) {
          Pair(k2, r as InlineContent)
        } else {
          null
        }
      }
      2 -> {
        val it = impl as ParagraphLayout
        return Unit
      }
      3 -> {
        val info = impl as TextContentBuilder
        // The upper 32 bits of the packed size are stored as the width. For example, packed
        // 0x0000006400000032 gives 100.
        info.set(
            PropertyKeys.width,
            (info.coordinates().packedSize() shr 32)
                .toInt())
        info.set(PropertyKeys.offset, 0f)
        return Unit
      }
      4 -> {
        val key = impl as TouchEvent
        // Accepts every sheet value.
        return true
      }
      5 -> {
        val flag = impl as DrawScope
        DrawUtils.setRole(impl, 0)
        return Unit
      }
      6 -> {
        val flag = impl as DrawScope
        DrawUtils.markHeading(impl)
        return Unit
      }
      7 -> {
        val flag = impl as DrawScope
        DrawUtils.markHeading(impl)
        return Unit
      }
      8 -> {
        val originID = impl as Int
        // Identity: returns the Int it was given.
        return originID
      }
      9 -> {
        val flag = impl as DrawScope
        // Sets the scroll range to a RangeInfo built from two `ListenerRegistry(15)` instances
        // with the reverse flag false.
        SemanticsProperties.scrollRange.setValue(
            impl, RangeInfo(ListenerRegistry(15), false, ListenerRegistry(15)))
        return Unit
      }
      10 -> {
        val flag = impl as DrawScope
        DrawUtils.setRole(impl, 0)
        return Unit
      }
      11 -> {
        val flag = impl as DrawScope
        DrawUtils.setRole(impl, 0)
        return Unit
      }
      12 -> {
        val flag = impl as SurveyDivider
        // Builds a 6000 ms cycle that holds each value and then steps by 90 in 300 ms. Worked
        // through: 90 from 300 to 1500, 180 by 1800 held to 3000, 270 by 3300 held to 4500, then
        // 360 by 4800 held to 6000. Only the first keyframe sets its easing.
        impl.durationMillis = 6000
        impl.at(300, 90f).easing = Easings.DEFAULT
        impl.at(1500, 90f)
        impl.at(1800, 180f)
        impl.at(3000, 180f)
        impl.at(3300, 270f)
        impl.at(4500, 270f)
        impl.at(4800, 360f)
        impl.at(6000, 360f)
        return Unit
      }
      13 -> {
        val flag = impl as ParagraphLayout
        val shape = StyleDefaults.shape
        return Unit
      }
      14 -> {
        val flag = impl as DrawScope
        val padding = Dimensions.padding
        return Unit
      }
      15 -> {
        val flag = impl as DrawScope
        DrawUtils.markHidden(impl)
        return Unit
      }
      16 -> {
        val flag = impl as DrawScope
        DrawUtils.markHidden(impl)
        return Unit
      }
      17 -> {
        val flag = impl as DrawScope
        val key = SemanticsProperties.marker
        impl.set(key, Unit)
        return Unit
      }
      18 -> {
        val state = impl as List<*>
        // The saved list must hold hour and minute as Int and the 24-hour flag as a Boolean at
        // index 2; otherwise a cast throws.
        val hour = state[0] as Int
        val minute = state[1] as Int
        return TimePickerStateImpl(hour, minute,
            state[2] as Boolean)
      }
      19 -> {
        val state = impl as List<*>
        // Entries 0 and 1 must both be non-null, or `!!` throws.
        val enabled = (state[0] as Boolean?)!!
        (state[1] as SavedEntry?)!!
        return FlagState(enabled)
      }
      20 -> {
        val width = impl as Int
        return FixedSpacer(width = width)
      }
      21 -> {
        val state = impl as List<*>
        val effect = (state[0] as ErrorEffect?)!!
        val booleanList = (state[1] as Boolean?)!!
        // Rebuilds the session state from the effect's value and the saved Boolean.
        return SessionState(
            effect.value, booleanList)
      }
      22 -> {
        val flag = impl as DrawScope
        val size = SizeTokens.size
        return Unit
      }
      23 -> throw B2_2.g(impl)
      24 -> {
        val item = impl as ChatItem
        return ChatItemCursors.create()
      }
      25 -> {
        val flag = impl as Void?
        return Outcome.NONE
      }
      26 -> {
        val context = impl as Context
        return ViewfinderContainer(context)
      }
      27 -> {
        val context = impl as Context
        return ViewfinderSurfaceHolder(context)
      }
      28 -> {
        val holder = impl as ViewfinderSurfaceHolder
        // Detaches the surface and fires `onReleased` at most once per session, since `released`
        // guards both. `attachedState` is cleared in every case, so a later call finds nothing to
        // release.
        val attachedState = impl.attachedState
        if (attachedState != null) {
          val session = attachedState.session
          if (session != null && !session.released) {
            (session.surface as Detachable).detach()
            session.callback.onReleased()
            session.released = true
          }
        }
        impl.attachedState = null
        return Unit
      }
      else -> return impl == null
    }
  }
}

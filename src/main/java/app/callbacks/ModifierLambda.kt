/*
 * Bundles several one-argument callbacks into one class: caseIndex picks the branch, and every
 * branch works from the single captured Long value. Each branch casts the argument to the type it
 * expects, so an argument of another type throws ClassCastException. Cases 9 and 11 run while a
 * draw cache is built and register a new instance with case 10 or 12, which later draws the
 * content and then a fill using the same value. Any index outside 0 to 12 returns the captured
 * value unchanged.
 */
package app.callbacks

import android.content.Context

import androidx.compose.ui.Modifier

import drawcache.DrawCacheScope
import drawing.DrawingScope
import io.intercom.android.sdk.m5.components.avatar.AvatarIconKt
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterLoadingScreenKt
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt
import io.intercom.android.sdk.survey.block.TextBlockKt
import nodes.NodeDrawScope
import paint.TintFilter
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionSemanticsKeys
import semantics.SemanticsConfigMap
import shapes.ShapePaths
import styling.StyledItem
import units.PackedOffset

import kotlin.jvm.functions.Function1

class ModifierLambda(
    @JvmField val value: Long,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val scope = p1 as DrawCacheScope
                // Reads the float packed in the upper 32 bits of the cache size and halves it. For
                // an upper half of 200f, f is 100f, and that f goes both to the path builder and
                // to the draw block.
                val f = Float.fromBits((scope.cacheParams.size() shr 32).toInt()) / 2.0f
                val path = ShapePaths.build(scope, f)
                val filter = TintFilter(this.value, 5)
                return scope.onDraw(DrawBlock(f, path, filter, 0))
            }
            1 -> {
                val key = SelectionSemanticsKeys.handleKey
                val info = HandleInfo(HandleKind.Cursor, this.value, HandleAnchor.Middle, true)
                (p1 as SemanticsConfigMap).set(key, info)
                return Unit
            }
            2 -> {
                return (p1 as StyledItem).withValue(value)
            }
            3 -> {
                return PackedOffset(value)
            }
            4 -> {
                return AvatarIconKt.h(value, p1 as DrawingScope)
            }
            5 -> {
                return HelpCenterLoadingScreenKt.c(value, p1 as Context)
            }
            6 -> {
                return TeamPresenceComponentKt.d(value, p1 as DrawCacheScope)
            }
            7 -> {
                return TeamPresenceComponentKt.e(value, p1 as Modifier)
            }
            8 -> {
                return TextBlockKt.h(value, p1 as DrawingScope)
            }
            9 -> {
                val scope = p1 as DrawCacheScope
                val storedValue = this.value
                // The draw step is a new instance rather than this one, so the value is carried
                // over while the case moves from 9 to 10. The result is whatever onDraw returns.
                return scope.onDraw(ModifierLambda(storedValue, 10))
            }
            10 -> {
                val drawScope = p1 as NodeDrawScope
                // drawContent runs before fillDefaults, so the fill is painted after the node's
                // own content.
                drawScope.drawContent()
                DrawingScope.fillDefaults(drawScope, this.value, 0L, 0L, 0.0f, null, 0, 126)
                return Unit
            }
            11 -> {
                val scope = p1 as DrawCacheScope
                val storedValue = this.value
                return scope.onDraw(ModifierLambda(storedValue, 12))
            }
            12 -> {
                val drawScope = p1 as NodeDrawScope
                drawScope.drawContent()
                DrawingScope.fillDefaults(drawScope, this.value, 0L, 0L, 0.0f, null, 0, 126)
                return Unit
            }
            else -> {
                return value
            }
        }
    }
}

/*
 * Runs one of eight composable bodies (kinds 0 to 6, plus a default), and each body casts the four
 * captured values to its own types, so the constructor arguments must match the kind chosen. Every
 * branch casts p1 to Composer and p2 to Number, and every branch returns unit. Kinds 2 and 5 pass
 * the flags to N to decide whether to emit. The other branches first run the same early exit on
 * the low two bits of p2. Kinds 2 and 5 and the default branch build layout nodes in a fixed
 * order: a0, then k or k0, then the B writes, then children, then p(true).
 */
package conversation

import B.ComposableSwitchLambda
import B.ComposeSlotRenderer
import B.MultiActionLambda
import B2.StateSetterFunction
import B2.ValueAction
import Bd.ComposeBlockLambda
import Dc.EditableMessage
import Gc.HistoryListItem
import I2.ActionContent
import Jd.TextFieldCallback
import K2.TextFieldSession
import N0.PropertyAccessor
import Pb.ChatMessage
import Pb.MessageContentLambda
import Pb.MessageLayouts
import Pc.EditProfileLambdas
import Pc.UserProfileComponentImpl
import Pg.ComposeUtils
import S2.X4
import S2.b4_2
import S2.m3_2
import S3.ContentSlot
import Ug.ComposeHelper
import W2.h1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.G1_2
import n3.ProfileForm
import n8.ActionButtons
import app.theme.SharedElementScope
import t8.ButtonRow
import semantics.RowSlots

// Composable body shared by several call sites; `kind` selects which body runs.
class ComposeContentLambda2(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val capturedFourth: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Returns unit on every path, so all output goes through the composer held in p1. p2 carries
     * integer flags, and their low two bits drive the early exits and the changed value below.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Compared by identity with values read back from K() to tell an unfilled slot from a
        // stored one. Kinds 2 and 6 use this check.
        val empty = W2.n_2.a
        // Kinds 0, 1 and 5 start their modifier chains from this base value, and kind 6 reads
        // i3.o_2.x directly. The default branch starts instead from capturedFirst.
        val modifierCompanion = i3.o_2.x
        val unit = Ce.E_2.a
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // z() is consulted only when the low two bits equal 2. For p2 = 6 the test passes,
                // since 6 and 3 = 2, and a true z() leads to Q() and an immediate return with
                // nothing emitted. For p2 = 1 the bits are 1, so the content always runs.
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // capturedSecond must pass both casts, ContentState and then DeferredContent, or a
                // ClassCastException is thrown before anything is emitted.
                val content = (capturedSecond as ContentState as DeferredContent).content
                val modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f)
                val callback = capturedThird as TextFieldCallback
                val padding = capturedFourth as r2.q0_2
                ComposeHelper.contentItem(
                    capturedFirst as SharedElementScope,
                    content,
                    callback,
                    padding,
                    modifier,
                    composer,
                    24576
                )
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // capturedFirst chooses the mode, and capturedSecond supplies the text in both
                // modes, so both must be present whichever mode runs.
                val isEditing = (capturedFirst as HistoryListItem).isEditing
                val message = capturedSecond as EditableMessage
                if (isEditing) {
                    val composerImpl = composer as W2.s_2
                    // Each mode opens its own W group with a distinct key and closes it with
                    // p(false) before returning, so the two branches never share a group. Keep
                    // each W and p(false) pair balanced when editing either branch.
                    composerImpl.W(-1683929132)
                    val text = message.text
                    val editModifier = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f)
                    // Only edit mode reads capturedThird, as the text callback, and
                    // capturedFourth, as the Se.a_2 action. Display mode ignores both.
                    @Suppress("UNCHECKED_CAST")
                    ButtonRow.editRow(
                        text,
                        capturedThird as Function1<String, Unit>,
                        capturedFourth as Se.a_2,
                        editModifier,
                        composerImpl,
                        3072
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as W2.s_2
                    composerImpl.W(-1683680047)
                    ComposeUtils.messageText(
                        message.text,
                        androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                        composerImpl,
                        48
                    )
                    composerImpl.p(false)
                }
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                // changed is true unless the low two bits equal 2. For flags = 2, changed is false
                // and flags and 1 is 0. For flags = 3, changed is true and flags and 1 is 1. N
                // gets both values, and its result chooses between emitting the node and calling
                // Q().
                val changed = (flags and 3) != 2
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(flags and 1, changed)) {
                    // The StateSetterFunction over capturedSecond is built only when K() yields
                    // `empty` and is then handed to h0. Otherwise the object K() returned is
                    // reused as the callback passed with capturedFirst into a_2.d.
                    var remembered = composerImpl.K()
                    val state = capturedSecond as W2.e0_2
                    if (remembered === empty) {
                        remembered = StateSetterFunction(state, 4)
                        composerImpl.h0(remembered)
                    }
                    val onPlaced = remembered as Function1<*, *>
                    val modifier = androidx.compose.ui.layout.a_2.d(capturedFirst as Modifier, onPlaced)
                    val measurePolicy = r2.r_2.d(i3.c_2.x, true)
                    // The hash, the local map and the materialized modifier are gathered before a0
                    // opens the node. S then picks k(factory) or k0(). The B and z calls write the
                    // measure policy, local map, hash and modifier before any child runs.
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composerImpl, modifier)
                    val factory = H3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    W2.z_2.B(composerImpl, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composerImpl, localMap, H3.j_2.e)
                    val setHash = H3.j_2.g
                    // The hash is written when S is true, or when K() differs from the hash read
                    // before the node was opened.
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                    }
                    W2.z_2.B(composerImpl, materialized, H3.j_2.d)
                    (capturedThird as e3.d_2).invoke(composerImpl, 0)
                    var rememberedAction = composerImpl.K()
                    if (rememberedAction === empty) {
                        rememberedAction = ValueAction(state, 6)
                        composerImpl.h0(rememberedAction)
                    }
                    val action = rememberedAction as Se.a_2
                    (capturedFourth as ActionContent).render(action, composerImpl, 6)
                    // Closes the node opened by a0, so it must stay after both children.
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // The layout is chosen from capturedFirst and then called with capturedSecond as
                // its slot. Its body wraps capturedThird and capturedFourth in
                // MessageContentLambda under key 545809484.
                val layout = MessageLayouts.layoutFor(capturedFirst as ChatMessage, composer)
                val body = e3.e_2.d(
                    545809484,
                    MessageContentLambda(capturedThird as Modifier, capturedFourth as Function3<*, *, *, *>, 0),
                    composer
                )
                layout.invoke(capturedSecond as ContentSlot, body, composer, 48)
                return unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // Passes two wrapped lambdas around the fixed EditProfileLambdas.content. One is
                // built from the UserProfileComponentImpl, and the other combines capturedSecond,
                // the ProfileForm and the state in capturedFourth. The nulls, zeros, falses and
                // the last three integers are passed unchanged.
                G1_2.f(
                    e3.e_2.d(-1889623880, ComposableSwitchLambda(10, capturedFirst as UserProfileComponentImpl), composer),
                    null,
                    EditProfileLambdas.content,
                    null,
                    e3.e_2.d(
                        1693443172,
                        MultiActionLambda(
                            capturedSecond as Ze.e_2,
                            capturedThird as ProfileForm,
                            capturedFourth as W2.e0_2,
                            6
                        ),
                        composer
                    ),
                    0L,
                    0L,
                    0L,
                    false,
                    false,
                    composer,
                    24966,
                    0,
                    2026
                )
                return unit
            }
            5 -> {
                val composer = p1 as Composer
                val flags = (p2 as Number).toInt()
                val changed = (flags and 3) != 2
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(flags and 1, changed)) {
                    // The chain starts from the base modifier tagged with the string "Container".
                    // A draw modifier follows, whose ComposeSlotRenderer receives a getter for the
                    // value of the state in capturedFirst, capturedThird, and a shape built from
                    // capturedSecond.
                    val modifier = androidx.compose.ui.layout.a_2.c(modifierCompanion, "Container")
                    val valueGetter = PropertyAccessor(
                        0,
                        1,
                        W2.e0_2::class.java,
                        capturedFirst as W2.e0_2,
                        "value",
                        "getValue()Ljava/lang/Object;"
                    )
                    val shape = T2.x0_2.d(capturedSecond as X4)
                    val dimension = m3_2.a
                    val drawModifier = androidx.compose.ui.draw.a_2.c(
                        modifier,
                        ComposeSlotRenderer(valueGetter, capturedThird as r2.o0, shape, 18)
                    )
                    val measurePolicy = r2.r_2.d(i3.c_2.x, true)
                    // Follows the same node order as kind 2, but uses the draw modifier and has a
                    // single child, capturedFourth, invoked with 0.
                    val hashCode = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composerImpl, drawModifier)
                    val factory = H3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    W2.z_2.B(composerImpl, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composerImpl, localMap, H3.j_2.e)
                    val setHash = H3.j_2.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                    }
                    W2.z_2.B(composerImpl, materialized, H3.j_2.d)
                    @Suppress("UNCHECKED_CAST")
                    (capturedFourth as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
                return unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // Worked cases: flag false with derived true gives enabled false and active false.
                // Flag true with derived true gives enabled true and active false. Derived false
                // makes both true whatever flag holds.
                val flag = (capturedThird as W2.e0_2).value as Boolean
                val derived = capturedFourth as h1_2
                val enabled = flag || !(derived.value as Boolean)
                val active = !(derived.value as Boolean)
                val composerImpl = composer as W2.s_2
                composerImpl.W(-1633490746)
                val callback = capturedFirst as Function1<*, *>
                // The click action is rebuilt when f reports a change in the callback or the
                // session, or when K() yields `empty`. Kotlin's `or` does not short-circuit, so
                // both f calls run on every pass in the same order.
                val callbackChanged = composerImpl.f(callback)
                val session = capturedSecond as TextFieldSession
                val changed = callbackChanged or composerImpl.f(session)
                var remembered = composerImpl.K()
                if (changed || remembered === empty) {
                    remembered = b4_2(7, callback, session)
                    composerImpl.h0(remembered)
                }
                val onClick = remembered as Se.a_2
                // Closes the W group opened above before actionButton is called, so the button
                // itself sits outside that group.
                composerImpl.p(false)
                ActionButtons.actionButton(
                    enabled,
                    active,
                    onClick,
                    androidx.compose.foundation.layout.c_2.o(i3.o_2.x, 0.0f, 0.0f, 2f, 0.0f, 11),
                    null,
                    composerImpl,
                    3072,
                    16
                )
                return unit
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                val alignment = i3.c_2.C0
                // The outer row gets its policy from r2.n_2.g(10f) and i3.c_2.C0, and its modifier
                // from capturedFirst. It then follows the same open, write and close order as
                // kinds 2 and 5.
                val rowPolicy = r2.v0_2.a(r2.n_2.g(10f), alignment, composer, 54)
                val composerImpl = composer as W2.s_2
                val hashCode = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val modifier = ha.b_2.C(composer, capturedFirst as Modifier)
                val factory = H3.j_2.b
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = H3.j_2.f
                W2.z_2.B(composer, rowPolicy, setMeasurePolicy)
                val setLocalMap = H3.j_2.e
                W2.z_2.B(composer, localMap, setLocalMap)
                val setHash = H3.j_2.g
                if (composerImpl.S || composerImpl.K() != hashCode) {
                    E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                }
                val setModifier = H3.j_2.d
                W2.z_2.B(composer, modifier, setModifier)
                // The leading slot has its own W group so it can be absent. When capturedSecond is
                // null, the group opens and closes with nothing in it.
                composerImpl.W(1539009117)
                val leading = capturedSecond as Function2<*, *, *>?
                if (leading != null) {
                    RowSlots.leading(e3.e_2.d(-1431139464, ComposeBlockLambda(21, leading), composer), composer, 6)
                }
                composerImpl.p(false)
                if (!(1.0f > 0.0)) {
                    s2.a_2.a("invalid weight; must be greater than zero")
                }
                // The middle box carries a LayoutWeightElement and opens a second node nested
                // inside the row. It reuses the row's factory and setters but computes its own
                // hash, local map and policy, then draws capturedFourth.
                val weightElement = LayoutWeightElement(true, y8.c_2.x(1.0f, Float.MAX_VALUE))
                val boxPolicy = r2.r_2.d(i3.c_2.x, false)
                val boxHashCode = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxModifier = ha.b_2.C(composer, weightElement)
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(factory)
                } else {
                    composerImpl.k0()
                }
                W2.z_2.B(composer, boxPolicy, setMeasurePolicy)
                W2.z_2.B(composer, boxLocalMap, setLocalMap)
                if (composerImpl.S || composerImpl.K() != boxHashCode) {
                    E.j_2.z(boxHashCode, composerImpl, boxHashCode, setHash)
                }
                W2.z_2.B(composer, boxModifier, setModifier)
                (capturedFourth as e3.d_2).invoke(composer, 0)
                // Closes only the middle box, leaving the row open for the trailing slot.
                composerImpl.p(true)
                composerImpl.W(1539017656)
                // Mirrors the leading slot with capturedThird and key 1585232481, inside its own W
                // group that stays empty when capturedThird is null.
                val trailing = capturedThird as Function2<*, *, *>?
                if (trailing != null) {
                    RowSlots.trailing(e3.e_2.d(1585232481, ComposeBlockLambda(22, trailing), composer), composer, 6)
                }
                composerImpl.p(false)
                // Closes the outer row opened by the first a0, after the two p(false) group closes
                // and the box's p(true). Keep this order when adding slots, so that every a0 still
                // meets one p(true) and every W one p(false).
                composerImpl.p(true)
                return unit
            }
        }
    }
}

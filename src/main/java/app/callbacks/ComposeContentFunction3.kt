/*
 * Runs one of ten composable bodies chosen by id, with captured holding that body's state, style
 * or callback. Every branch casts second to Composer. Branches 3, 7 and 8 also read third as the
 * changed bitmask, and only 7 and 8 use first, as a scope. Several branches share one memo
 * pattern: W opens a group, the value from K is rebuilt when a change check fires or it is the
 * empty marker, h0 stores the rebuilt value, and p(false) closes the group. Branch 0 hands
 * SwitchFunction3 a MinSizeCache, and that class reads the packed size from it while measuring.
 */
package app.callbacks

import ai.x.grok.R
import android.graphics.Typeface
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.Composer

class ComposeContentFunction3(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes id at 8, so the state passed in becomes captured, which only branch 8 casts back to
     * l8.a_2.
     */
    constructor(state: l8.a_2) : this(8, state) {
        // Loads the shared content lambda used by branch 8.
        wc.c_2.a
    }

    /**
     * Branches 1 to 8 return Unit. Branch 0 and the fallback return the value they build. Each
     * cast of first, second, third or captured is valid only under its own id.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val modifierCompanion = i3.o_2.x
        // Every slot is compared with this marker by identity, and a match takes the build path
        // even when no change check fired.
        val empty = W2.n_2.a
        return when (id) {
            // Builds a layout value whose measure lambda uses a size from
            // TextSizes.computeMinSize. Work is cached across passes in three stages: resolved
            // style, then resolved typeface state, then a MinSizeCache that is updated in place.
            0 -> {
                val composer = second as Composer
                val composerImpl = composer as W2.s_2
                composerImpl.W(1582736677)
                val density = composerImpl.j(I3.B0_2.h) as f4.c_2
                val fontFamilyResolver = composerImpl.j(I3.B0_2.k) as W3.n_2
                val layoutDirection = composerImpl.j(I3.B0_2.n) as f4.m_2
                val style = captured as S3.X_2
                // The non-short-circuit or runs both change checks on every pass. A new style or a
                // new direction ordinal rebuilds the resolved style through W7.g_2.z.
                val styleChanged = composerImpl.f(style) or composerImpl.d(layoutDirection.ordinal)
                var resolvedSlot = composerImpl.K()
                if (styleChanged || resolvedSlot === empty) {
                    resolvedSlot = W7.g_2.z(style, layoutDirection)
                    composerImpl.h0(resolvedSlot)
                }
                val resolvedStyle = resolvedSlot as S3.X_2
                // The typeface is resolved again only when the font resolver or the resolved style
                // changes, or when the slot is still empty.
                val fontChanged = composerImpl.f(fontFamilyResolver) or composerImpl.f(resolvedStyle)
                var typefaceSlot = composerImpl.K()
                if (fontChanged || typefaceSlot === empty) {
                    val spanStyle = resolvedStyle.a
                    val fontFamily = spanStyle.f
                    // Null span fields fall back to W3.y_2.y0, 0 and 65535 before they are passed
                    // to the resolver.
                    val fontWeight = spanStyle.c ?: W3.y_2.y0
                    val fontStyle = spanStyle.d?.a ?: 0
                    val fontSynthesis = spanStyle.e?.a ?: 65535
                    typefaceSlot = (fontFamilyResolver as W3.p_2).b(fontFamily, fontWeight, fontStyle, fontSynthesis)
                    composerImpl.h0(typefaceSlot)
                }
                val typefaceState = typefaceSlot as W2.h1_2
                var cacheSlot = composerImpl.K()
                // The cache is created only when its slot is empty, and no change check applies.
                // It is seeded from style, not resolvedStyle, so when the two differ the
                // comparison below recomputes packed on this same pass.
                if (cacheSlot === empty) {
                    val typeface = typefaceState.value
                    val newCache = MinSizeCache()
                    cacheSlot = newCache
                    newCache.layoutDirection = layoutDirection
                    newCache.density = density
                    newCache.fontFamilyResolver = fontFamilyResolver
                    newCache.style = style
                    newCache.typeface = typeface
                    newCache.packed = TextSizes.computeMinSize(style, density, fontFamilyResolver)
                    composerImpl.h0(cacheSlot)
                }
                val cache = cacheSlot as MinSizeCache
                val typeface = typefaceState.value
                // Layout direction is compared by identity and the other inputs by equals. On any
                // difference all five fields and packed are rewritten in place, so the cache
                // object itself is never replaced.
                if (layoutDirection !== cache.layoutDirection || density != cache.density ||
                    fontFamilyResolver != cache.fontFamilyResolver || resolvedStyle != cache.style ||
                    typeface != cache.typeface
                ) {
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontFamilyResolver = fontFamilyResolver
                    cache.style = resolvedStyle
                    cache.typeface = typeface
                    cache.packed = TextSizes.computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }
                // The measure lambda is keyed on the cache object through h. SwitchFunction3 reads
                // cache.packed each time it measures, so in-place updates reach measurement even
                // when the lambda is reused.
                val cacheChanged = composerImpl.h(cache)
                var measureSlot = composerImpl.K()
                if (cacheChanged || measureSlot === empty) {
                    measureSlot = SwitchFunction3(0, cache)
                    composerImpl.h0(measureSlot)
                }
                @Suppress("UNCHECKED_CAST")
                val result = androidx.compose.ui.layout.a_2.b(
                    modifierCompanion,
                    measureSlot as Function3<Any?, Any?, Any?, Any?>,
                )
                // Pairs with the W call at the start of the branch. Every W in this file is
                // followed by a p(false) on each path.
                composerImpl.p(false)
                result
            }

            // Shows the value from the captured D.l0_2 with a modifier built from two r2.h_2.c
            // holders, plus a click handler kept per captured instance.
            1 -> {
                val composer = second as Composer
                val value = (captured as D.l0_2).j()
                r2.I0_2.v
                val firstHolder = r2.h_2.c(composer)
                val secondHolder = r2.h_2.c(composer)
                val modifier = r2.K0_2.o(modifierCompanion, r2.C0_2(firstHolder.e, secondHolder.c))
                val composerImpl = composer as W2.s_2
                composerImpl.W(5004770)
                // Because h keys on captured, a different captured object gets a new G.n_2
                // wrapper, while the same object reuses the stored one.
                val changed = composerImpl.h(captured)
                var clickSlot = composerImpl.K()
                if (changed || clickSlot === empty) {
                    clickSlot = G.n_2(0, captured)
                    composerImpl.h0(clickSlot)
                }
                val onClick = clickSlot as Se.a_2
                composerImpl.p(false)
                N0.D0_2.b(value, modifier, null, onClick, composerImpl, 0)
                Unit
            }

            // Emits a layout node by hand and fills it, in order, with an edit icon, a header
            // string, a weighted element and a cancel icon that is clickable through a wrapper
            // around captured.
            2 -> {
                val composer = second as Composer
                val modifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f),
                    p3.t_2.b(0.1f, l8.j_2.C(composer).d),
                    p3.O.a,
                )
                val alignment = i3.c_2.C0
                val rowPolicy = r2.v0_2.a(r2.n_2.a, alignment, composer, 48)
                val composerImpl = composer as W2.s_2
                val hash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = ha.b_2.C(composer, modifier)
                val constructor = H3.j_2.b
                // a0 starts the node and p(true) at the end of the branch closes it. When S is
                // true the node is built from constructor, and otherwise k0 is called instead.
                composerImpl.a0()
                if (composerImpl.S) {
                    composerImpl.k(constructor)
                } else {
                    composerImpl.k0()
                }
                // The B calls apply the row policy, the locals map and the materialized modifier
                // to the node through the H3.j_2 setters.
                W2.z_2.B(composer, rowPolicy, H3.j_2.f)
                W2.z_2.B(composer, localMap, H3.j_2.e)
                val setHash = H3.j_2.g
                // The hash is written when S is true, or when the value from K differs from the
                // composer's current hash.
                if (composerImpl.S || composerImpl.K() != hash) {
                    E.j_2.z(hash, composerImpl, hash, setHash)
                }
                W2.z_2.B(composer, materialized, H3.j_2.d)
                val editIcon = Vc.b_2(R.drawable.ic_vector_grok_edit, true)
                // The edit and cancel icons share this value, the padding and the size, so
                // changing one changes both icons.
                val horizontalPadding = 6f
                val iconModifier = xa.u0_2.s(
                    androidx.compose.foundation.layout.c_2.m(modifierCompanion, horizontalPadding, 0.0f, 2),
                    l8.j_2.E(composer).d,
                )
                val iconPadding = 8f
                val paddedIcon = androidx.compose.foundation.layout.c_2.k(iconModifier, iconPadding)
                val iconSize = 20f
                ha.b_2.c(
                    editIcon, null, androidx.compose.foundation.layout.d_2.l(paddedIcon, iconSize), 0L, false,
                    composer, 48, 24,
                )
                S2.e5_2.d(
                    xa.u0_2.M(composer, R.string.x_lite_edit_message_header), null, 0L, null, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142,
                )
                // The weight must be above zero, and any other value is reported through s2.a_2.a
                // before LayoutWeightElement is added.
                if (!(1.0f > 0.0)) {
                    s2.a_2.a("invalid weight; must be greater than zero")
                }
                // Caps the weight at Float.MAX_VALUE, so 1.0 passes through unchanged.
                val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                r2.K0_2.a(composer, LayoutWeightElement(true, weight))
                val cancelIcon = Vc.a_2.o
                val cancelLabel = xa.u0_2.M(composer, R.string.x_lite_cancel)
                val cancelModifier = xa.u0_2.s(
                    androidx.compose.foundation.layout.c_2.m(modifierCompanion, horizontalPadding, 0.0f, 2),
                    l8.j_2.E(composer).d,
                )
                composerImpl.W(5004770)
                val onCancel = captured as Se.a_2
                // Unlike branches 1 and 5, the click wrapper here is keyed on the callback with f.
                // A new onCancel builds a new B.m_2 with id 2.
                val cancelChanged = composerImpl.f(onCancel)
                var clickSlot = composerImpl.K()
                if (cancelChanged || clickSlot === empty) {
                    clickSlot = B.m_2(2, onCancel)
                    composerImpl.h0(clickSlot)
                }
                val onClick = clickSlot as Se.a_2
                composerImpl.p(false)
                // Unlike the edit icon, this icon passes cancelLabel instead of null. The click
                // wrapper from a_2.f is applied before the padding and the size.
                ha.b_2.c(
                    cancelIcon,
                    cancelLabel,
                    androidx.compose.foundation.layout.d_2.l(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.a_2.f(cancelModifier, false, null, null, onClick, 15),
                            iconPadding,
                        ),
                        iconSize,
                    ),
                    0L, false, composer, 0, 24,
                )
                composerImpl.p(true)
                Unit
            }

            3 -> {
                val composer = second as Composer
                // The check needs bit 4 set and bit 0 clear. For example, changed 16 gives 16 &
                // 0x11 = 16, so if z() holds, Q() runs and nothing is emitted, while changed 17
                // gives 17 and the content is drawn.
                val changed = (third as Number).toInt()
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                y8.c_2.f(captured as S.i_2, composer, 0)
                Unit
            }

            4 -> {
                val composer = second as Composer
                val label: String
                // The flag d on the state's current value picks the new-tab string or the free-tab
                // string, and each arm passes J0_2.e its own group key.
                if (((captured as W2.e0_2).value as S.E_2).d) {
                    val composerImpl = composer as W2.s_2
                    label = app.chat2.J0_2.e(composerImpl, -1455337918, R.string.grok_home_image_tab_new, composerImpl, false)
                } else {
                    val composerImpl = composer as W2.s_2
                    label = app.chat2.J0_2.e(composerImpl, -1455250591, R.string.grok_home_image_tab_free, composerImpl, false)
                }
                app.ui4.C_2.e(label, null, s.s_2.h(composer), null, null, composer, 0, 26)
                Unit
            }

            5 -> {
                val composer = second as Composer
                val label = xa.u0_2.M(composer, R.string.grok_login_skip)
                val buttonStyle = vd.o_2()
                val variant = vd.k_2.a
                val composerImpl = composer as W2.s_2
                composerImpl.W(5004770)
                val loginState = captured as app.login.L_2
                // The click wrapper is keyed on the login state with h, so N_2 with argument 1 is
                // rebuilt only for a different state object.
                val changed = composerImpl.h(loginState)
                var clickSlot = composerImpl.K()
                if (changed || clickSlot === empty) {
                    clickSlot = app.login.N_2(loginState, 1)
                    composerImpl.h0(clickSlot)
                }
                val onClick = clickSlot as Se.a_2
                composerImpl.p(false)
                ha.b_2.b(
                    modifierCompanion, label, variant, buttonStyle, null, null, null, null, false, onClick,
                    composerImpl, 390, 496,
                )
                Unit
            }

            6 -> {
                val composer = second as Composer
                val reason = captured as U0.G_2?
                val label = xa.u0_2.M(
                    composer,
                    when (reason) {
                        U0.G_2.Attachment -> R.string.grok_login_reason_attachment
                        U0.G_2.RateLimit -> R.string.grok_login_reason_rate_limit
                        U0.G_2.VoiceMode -> R.string.grok_login_reason_voice_mode
                        U0.G_2.Logout -> R.string.grok_login_reason_logout
                        U0.G_2.Error -> R.string.grok_login_reason_error
                        else -> R.string.grok_login_understand_the_universe
                    },
                )
                // The six listed reasons get static gradient text, while null and any unlisted
                // reason get the animated arm. So AnonSettings shows the default string
                // statically, and null animates it.
                if (reason in listOf<U0.G_2?>(
                        U0.G_2.Attachment, U0.G_2.RateLimit, U0.G_2.VoiceMode,
                        U0.G_2.AnonSettings, U0.G_2.Logout, U0.G_2.Error,
                    )
                ) {
                    val composerImpl = composer as W2.s_2
                    composerImpl.W(-1839247661)
                    val typeface = Typeface.MONOSPACE
                    val fontFamily = q5.a_2.i(typeface)
                    val baseStyle = l8.j_2.F(composerImpl).h
                    val startColor = l8.j_2.C(composerImpl).c
                    val endColor = l8.j_2.C(composerImpl).d
                    val colors = listOf(p3.t_2(startColor), p3.t_2(endColor))
                    val textStyle = S3.X_2.a(
                        baseStyle, p3.E_2(colors, null, 0L, 9187343241974906880L, 0), null, null, 3,
                        33488894,
                    )
                    S2.e5_2.d(
                        label, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0f), 0L, null, 0L,
                        null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composerImpl, 48, 0, 130940,
                    )
                    composerImpl.p(false)
                } else {
                    val composerImpl = composer as W2.s_2
                    composerImpl.W(-1838543279)
                    // The duration grows with the label length. A 20-character label gives 20 * 50
                    // = 1000, and 300 is the second argument to h2.M0_2.
                    val durationMillis = label.length * 50
                    val easing = h2.E_2.a
                    val animationSpec = h2.M0_2(durationMillis, 300, easing)
                    val baseStyle = l8.j_2.F(composerImpl).h
                    val typeface = Typeface.MONOSPACE
                    val fontFamily = q5.a_2.i(typeface)
                    val startColor = l8.j_2.C(composerImpl).c
                    val endColor = l8.j_2.C(composerImpl).d
                    val colors = listOf(p3.t_2(startColor), p3.t_2(endColor))
                    // This arm puts fontFamily into the text style itself, while the static arm
                    // passes it to e5_2.d as a separate argument and null inside the style.
                    De.I_2.a(
                        label,
                        null,
                        false,
                        animationSpec,
                        S3.X_2.a(
                            baseStyle, p3.E_2(colors, null, 0L, 9187343241974906880L, 0), null, fontFamily, 3,
                            33488830,
                        ),
                        false,
                        composerImpl,
                        0,
                        38,
                    )
                    composerImpl.p(false)
                }
                Unit
            }

            7 -> {
                val itemScope = first as androidx.compose.foundation.lazy.a_2
                val composer = second as Composer
                val changed = (third as Number).toInt()
                // When bits 1 and 2 of changed are both zero, f(itemScope) decides the bit added:
                // 4 if it reports a change, else 2.
                val dirty = if ((6 and changed) == 0) {
                    changed or (if (!(composer as W2.s_2).f(itemScope)) 2 else 4)
                } else {
                    changed
                }
                // A skip needs bits 1 and 4 set and bit 0 clear. For example, changed 16 with f
                // false gives dirty 18, so if z() holds, Q() runs. With f true, dirty is 20, and
                // 20 & 0x13 = 16, so the item is drawn.
                if ((dirty and 0x13) == 18) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                val item = captured as app.login.K_2
                val detail = item.e
                // True when e is null or when its b is null, so a missing detail object and an
                // empty one are treated alike.
                val detailMissing = detail?.b == null
                val info = item.a.f
                com.google.android.gms.internal.measurement.M1_2.e(
                    info?.a,
                    detailMissing,
                    androidx.compose.foundation.lazy.a_2.a(itemScope, modifierCompanion),
                    composer,
                    0,
                )
                Unit
            }

            8 -> {
                val scope = first as pc.s_2
                val composer = second as Composer
                var changed = (third as Number).toInt()
                // Same scope check as branch 7. Only bits 1 to 3 of the final mask reach wc.c_2.a,
                // through changed and 0xe.
                if ((6 and changed) == 0) {
                    changed = changed or (if (!(composer as W2.s_2).f(scope)) 2 else 4)
                }
                if ((changed and 0x13) == 18) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return Unit
                    }
                }
                wc.c_2.a.invoke(scope, captured as l8.a_2, composer, changed and 0xe)
                Unit
            }

            else -> {
                // Any id above 8 lands here. The captured Function1 is wrapped in r2.C_2, and that
                // wrapper is rebuilt only when f reports a new block or the slot is empty.
                val composer = second as Composer
                val composerImpl = composer as W2.s_2
                composerImpl.W(-1608161351)
                val block = captured as Function1<*, *>
                val changed = composerImpl.f(block)
                var modifierSlot = composerImpl.K()
                if (changed || modifierSlot === empty) {
                    modifierSlot = r2.C_2(block)
                    composerImpl.h0(modifierSlot)
                }
                val modifier = modifierSlot as r2.C_2
                composerImpl.p(false)
                modifier
            }
        }
    }
}

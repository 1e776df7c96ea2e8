/*
 * Implements three composable bodies in one function object, selected by kind. content is always
 * the fourth slot, and the other four slots hold different objects for each kind. Kind 0 emits a
 * node around content and then draws a SelectionDecoration. Kind 1 wraps content in WrappedContent
 * and hands it to ThemeProvider with a config, settings, spec and style. Kind 2 emits a node that
 * renders StyledText with a resolved color, a style that falls back to one built from the theme
 * config, and a value read from a state holder.
 */
package app.textclassification

import W2.e0_2
import W2.h1_2
import W2.s_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import colortokens.ColorToken
import selection.SelectionDecoration
import app.callbacks.StateSetter
import styledtext.StyledText
import textspec.TextSpec
import theme.Style
import theme.StyleFactory
import theme.StyleLocals
import theme.ThemeConfig
import theme.ThemeConfigLocals
import theme.ThemeSpec
import app.theme.ThemeProvider
import themeui.ThemeDefaults
import themeui.ThemeSettings
import themeui.WrappedContent

// One of three composable bodies, chosen by the constructor that built the instance.
class ComposeContent private constructor(
    val kind: Int,
    val primary: Any,
    val secondary: Any,
    val content: e3.d_2,
    val tertiary: Any,
    val quaternary: Any,
) : (Composer, Int) -> Unit {

    /**
     * For kind 0, primary holds the modifier, secondary the state, tertiary the decoration and
     * quaternary the anchor function.
     */
    constructor(
        modifier: Modifier,
        state: e0_2<*>,
        content: e3.d_2,
        decoration: SelectionDecoration,
        anchor: () -> Any?,
    ) : this(0, modifier, state, content, decoration, anchor)

    /**
     * For kind 1, config, settings, spec and style land in primary, secondary, tertiary and
     * quaternary, so the slot order differs from the parameter order.
     */
    constructor(
        config: ThemeConfig,
        settings: ThemeSettings,
        spec: ThemeSpec,
        style: Style,
        content: e3.d_2,
    ) : this(1, config, settings, content, spec, style)

    /**
     * For kind 2, padding, color, textSpec and background map to primary, secondary, tertiary and
     * quaternary.
     */
    constructor(
        padding: r2.o0,
        color: ColorToken,
        textSpec: TextSpec,
        content: e3.d_2,
        background: h1_2<*>,
    ) : this(2, padding, color, content, textSpec, background)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // z is false only when the low two bits of changed are 2. For example, changed 6
                // gives 2 and z false, while changed 7 gives 3 and z true.
                val z = (changed and 3) != 2
                val i2 = changed and 1
                val s = composer as s_2
                if (app.chat.ui.N(i2, z)) {
                    var remembered = app.chat.ui.K()
                    // A StateSetter over the state is built and passed to s.h0 only when the
                    // remembered value is the n_2.a marker; otherwise the value from K() is used
                    // as is.
                    if (remembered === W2.n_2.a) {
                        remembered = StateSetter(secondary as e0_2<*>, 2)
                        s.h0(remembered)
                    }
                    val function = remembered as (F3.I_2) -> Unit
                    val modifier = androidx.compose.ui.layout.a_2.d(primary as Modifier, function)
                    val policy = r2.r_2.d(i3.c_2.x, true)
                    val hashCode = app.chat.ui.T.hashCode()
                    val locals = s.l()
                    val modifier1 = ha.b_2.C(s, modifier)
                    val constructor = H3.j_2.b
                    s.a0()
                    if (app.chat.ui.S) {
                        s.k(constructor)
                    } else {
                        s.k0()
                    }
                    W2.z_2.B(s, policy, H3.j_2.f)
                    W2.z_2.B(s, locals, H3.j_2.e)
                    val g = H3.j_2.g
                    if (app.chat.ui.S || app.chat.ui.K() != hashCode) {
                        E.j_2.z(hashCode, s, hashCode, g)
                    }
                    W2.z_2.B(s, modifier1, H3.j_2.d)
                    // content is emitted before the decoration draws, so within this node the
                    // decoration follows the content. The anchor is passed as the function itself,
                    // not as its result.
                    content.invoke(s, 0)
                    val anchor = quaternary as () -> Any?
                    (tertiary as SelectionDecoration).draw(anchor, s, 6)
                    s.p(true)
                } else {
                    app.chat.ui.Q()
                }
            }

            1 -> {
                // The body is bypassed through Q() only when the low two bits of changed equal 2
                // and z() also returns true; any other combination runs it.
                if ((changed and 3) == 2 && (composer as s_2).z()) {
                    composer.Q()
                } else {
                    // The fixed key and WrappedContent(content, 0) give ThemeProvider a wrapped
                    // form of content rather than content itself.
                    val wrapped = e3.e_2.d(-612739644, WrappedContent(content, 0), composer)
                    val settings = secondary as ThemeSettings
                    ThemeProvider.provide(
                        primary as ThemeConfig,
                        settings,
                        tertiary as ThemeSpec,
                        quaternary as Style,
                        wrapped,
                        composer,
                        24576
                    )
                }
            }

            else -> {
                if ((changed and 3) == 2 && (composer as s_2).z()) {
                    composer.Q()
                } else {
                    val modifier = androidx.compose.foundation.layout.c_2.j(i3.o_2.x, primary as r2.o0)
                    val policy = r2.r_2.d(i3.c_2.w0, false)
                    val s1 = composer as s_2
                    val hashCode = s1.T.hashCode()
                    val locals = s1.l()
                    val modifier1 = ha.b_2.C(composer, modifier)
                    val constructor = H3.j_2.b
                    s1.a0()
                    if (s1.S) {
                        s1.k(constructor)
                    } else {
                        s1.k0()
                    }
                    W2.z_2.B(composer, policy, H3.j_2.f)
                    W2.z_2.B(composer, locals, H3.j_2.e)
                    val g = H3.j_2.g
                    if (s1.S || s1.K() != hashCode) {
                        E.j_2.z(hashCode, s1, hashCode, g)
                    }
                    W2.z_2.B(composer, modifier1, H3.j_2.d)
                    val weight = W3.y_2.z0
                    val b1 = (secondary as ColorToken).resolve(composer)
                    // Fall back to building a style from the current theme config when none is provided.
                    var style = s1.j(StyleLocals.LocalStyle) as Style?
                    if (style == null) {
                        val factory = s1.j(StyleLocals.LocalStyleFactory) as StyleFactory
                        val config = s1.j(ThemeConfigLocals.LocalThemeConfig) as ThemeConfig?
                        style = factory.create(config ?: ThemeDefaults.config(s1), s1)
                    }
                    val p = bf.o_2.p(0.03)
                    // background must hold an h1_2 whose value is a p3.t_2; any other type throws
                    // ClassCastException at these casts.
                    val a1 = ((quaternary as h1_2<*>).value as p3.t_2).a
                    StyledText.render(
                        null,
                        a1,
                        b1,
                        null,
                        weight,
                        style.font,
                        p,
                        tertiary as TextSpec,
                        null,
                        0L,
                        content,
                        composer,
                        1597440,
                        0,
                        777
                    )
                    // This pairs with the a0 call at the start of this branch, as p(true) does in
                    // kind 0.
                    s1.p(true)
                }
            }
        }
    }
}

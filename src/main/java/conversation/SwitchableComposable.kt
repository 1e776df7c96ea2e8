/*
 * Builds one of three Compose bodies picked by caseIndex, with visible changing what each draws.
 * Case 0 shows ChatPanel only when visible is true, and case 1 hands visible to TopBarCrossfade.
 * The fallback builds a row: a spinner when visible, otherwise an icon from block, then a spacer,
 * then state's text styled from the body typography. The first constructor always gives case 1,
 * and the second sets all four fields directly.
 */
package conversation

import S2.e5_2
import androidx.compose.runtime.Composer
import app.chat3.ChatUiKt
import app.grok.compose.GrokComposeHelpers
import r2.K0_2
import tabs.TabsController
import app.theme.HorizonTypography
import theme.ThemeConfig
import app.theme.ThemeProvider
import theme.TypographyFactory
import theme.TypographyLocals
import theme2.SpinnerStyle
import theme2.SpinnerStyleFactory
import app.theme2.SpinnerThemeLocal
import app.theme2.TraceComposables
import ui.ScreenActions

class SwitchableComposable : Function2<Any?, Any?, Any?> {
    /**
     * Values other than 0 and 1 select the row branch.
     */
    @JvmField
    val caseIndex: Int

    /**
     * Holds a ColorReader in case 0, a TabsController in case 1 and a non-null String in the row
     * branch. block is a ScreenActions in cases 0 and 1, and a Vc.b_2 in the row only when visible
     * is false.
     */
    @JvmField
    val state: Any?

    @JvmField
    val block: Any?

    @JvmField
    val visible: Boolean

    constructor(state: TabsController, block: ScreenActions, visible: Boolean) {
        caseIndex = 1
        this.state = state
        this.block = block
        this.visible = visible
    }

    /**
     * The parameter order differs from the field order, so callers must pass caseIndex last.
     */
    constructor(visible: Boolean, block: Any?, state: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.visible = visible
        this.block = block
        this.state = state
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // skip when the composer reports nothing changed
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else if (visible) {
                    ChatUiKt.ChatPanel(0, state as ColorReader, block as ScreenActions, composer, null)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    GrokComposeHelpers.TopBarCrossfade(
                        state as TabsController,
                        block as ScreenActions,
                        visible,
                        null,
                        composer,
                        0
                    )
                }
            }
            else -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // Row: loading indicator or icon, a spacer, then the label text
                    val alignment = i3.c_2.C0
                    val baseModifier = i3.o_2.x
                    // The row policy uses r2.v0_2.a with r2.n_2.a, alignment and 48.
                    val measurePolicy = r2.v0_2.a(r2.n_2.a, alignment, composer, 48)
                    val composerImpl = composer as W2.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composer, baseModifier)
                    val constructor = H3.j_2.b
                    // Same a0/k/k0, B and hash order as the node-building cases in
                    // ComposeContentLambda.
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    W2.z_2.B(composer, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composer, localMap, H3.j_2.e)
                    val setHash = H3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        E.j_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    W2.z_2.B(composer, materialized, H3.j_2.d)
                    if (visible) {
                        composerImpl.W(-1395958812)
                        // The style comes from SpinnerThemeLocal.style, falling back to the
                        // factory with the current theme or TraceComposables.defaultTheme.
                        val spinnerStyle = (composerImpl.j(SpinnerThemeLocal.style) as SpinnerStyle?) ?: run {
                            val factory = composerImpl.j(SpinnerThemeLocal.styleFactory) as SpinnerStyleFactory
                            val theme = composerImpl.j(ThemeProvider.theme) as ThemeConfig?
                            factory.create(theme ?: TraceComposables.defaultTheme(composerImpl), composerImpl)
                        }
                        TraceComposables.Indicator(
                            2,
                            390,
                            0,
                            spinnerStyle.color,
                            composer,
                            androidx.compose.foundation.layout.d_2.l(baseModifier, 16f)
                        )
                        composerImpl.p(false)
                    } else {
                        // block is cast only on this path, so when visible is true it may hold
                        // anything.
                        composerImpl.W(-1395723863)
                        val iconModifier = androidx.compose.foundation.layout.d_2.l(baseModifier, 16f)
                        ha.b_2.c(block as Vc.b_2, null, iconModifier, 0L, false, composer, 432, 24)
                        composerImpl.p(false)
                    }
                    // The spacer uses d_2.p with 10f between the leading indicator or icon and the
                    // text.
                    K0_2.a(composer, androidx.compose.foundation.layout.d_2.p(baseModifier, 10f))
                    // Typography resolves the same way as the spinner style: first the local
                    // value, then the factory with a theme fallback.
                    val typography = (composerImpl.j(TypographyLocals.typography) as HorizonTypography?) ?: run {
                        val factory = composerImpl.j(TypographyLocals.typographyFactory) as TypographyFactory
                        val theme = composerImpl.j(ThemeProvider.theme) as ThemeConfig?
                        factory.create(theme ?: TraceComposables.defaultTheme(composerImpl), composerImpl)
                    }
                    val body = typography.body
                    val textUnit16 = bf.o_2.y(16)
                    val textUnit24 = bf.o_2.y(24)
                    // The style is built from body with 16, 500, 0.1 and 24 via bf.o_2 and W3.y_2;
                    // 16646009 is passed as given.
                    val textStyle = S3.X_2.b(
                        body, 0L, textUnit16, W3.y_2(500), null, bf.o_2.x(0.1), null, 0, textUnit24, null, null,
                        0, 16646009
                    )
                    // state is cast to a non-null String here, so null throws.
                    e5_2.d(
                        state as String, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                        null, textStyle, composer, 0, 24960, 110590
                    )
                    // p(true) ends the row begun at a0(), after all three children.
                    composerImpl.p(true)
                }
            }
        }
        return Unit
    }
}

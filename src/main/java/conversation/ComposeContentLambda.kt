/*
 * Builds one of thirteen Compose bodies (cases 0 to 11 plus the fallback), picked by caseIndex,
 * from the untyped state and content given at construction. Every branch casts p1 to Composer and
 * reads p2 as an integer flag. Some branches call Q() only when the low two bits of p2 equal 2 and
 * z() on the composer holds. The others pass bit 0 and a "bits differ from 2" flag to N(), drawing
 * when it returns true and calling Q() otherwise. Cases 2, 4 and 9 share one node sequence: a0, k
 * or k0, three B writes, an optional hash step, children, then p(true).
 */
package conversation

import S2.J3
import S2.O4_2
import S2.Y5_2
import S2.e5_2
import a11y.SemanticsLambdas
import activity.ActivityContent
import ai.x.grok.main.GrokActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.measurement.M1_2
import app.common.ComposeUiSupport
import app.grok.compose.GrokComposeHelpers
import compose.TopBarState
import tabs.TabMode
import tabs.TabSelectCallback
import tabs.TabsController
import app.theme.HorizonTypography
import theme2.StyledContent
import ui.ScreenActions

/**
 * caseIndex is fixed at construction, and state and content are cast inside the chosen branch, so
 * the arguments must have the types that branch casts to or invoke throws ClassCastException.
 */
class ComposeContentLambda(
    @JvmField val caseIndex: Int,
    @JvmField val state: Any?,
    @JvmField val content: Any?,
) : Function2<Any?, Any?, Any?> {
    /**
     * Needed for the cast to Function3<Any?, Any?, Any?, Any?> in case 5; the other function casts
     * use star projections.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Every branch only acts on the composer; the result is always Unit.
        when (caseIndex) {
            0 -> {
                val composer = p1 as Composer
                // skip when the composer reports nothing changed
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    // Q() is reached only when both checks hold; && stops before z() when the bit
                    // test fails. For example, p2 = 6 gives 6 and 3 = 2, so z() is consulted; p2 =
                    // 1 gives 1, so the panel is drawn.
                    composer.Q()
                } else {
                    val actions = content as ScreenActions
                    // state must be a ColorReader and content a ScreenActions; the 0 and null are
                    // passed unchanged.
                    ComposeUiSupport.Panel(0, state as ColorReader, actions, composer, null)
                }
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // The base modifier i3.o_2.x goes through d_2.d with 1.0f, and 384 is passed
                    // to TopBarContent as given.
                    val fillModifier = androidx.compose.foundation.layout.d_2.d(i3.o_2.x, 1.0f)
                    GrokComposeHelpers.TopBarContent(
                        state as TabsController,
                        content as ScreenActions,
                        fillModifier,
                        composer,
                        384
                    )
                }
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // Box: tab row with an overlay aligned on top of it
                    val baseModifier = i3.o_2.x
                    // measurePolicy comes from r2.r_2.d with i3.c_2.x and false, and is written
                    // into the node at the first B call below.
                    val measurePolicy = r2.r_2.d(i3.c_2.x, false)
                    val composerImpl = composer as W2.s_2
                    // This hash is compared with K() further down to decide whether E.j_2.z runs.
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composer, baseModifier)
                    val constructor = H3.j_2.b
                    // S picks between k(constructor), which receives H3.j_2.b, and k0(); this same
                    // a0/k/k0 order is repeated in cases 4 and 9.
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    // The three B calls store measurePolicy, localMap and materialized under
                    // H3.j_2.f, .e and .d; the hash step sits between the second and third.
                    W2.z_2.B(composer, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composer, localMap, H3.j_2.e)
                    val setHash = H3.j_2.g
                    // E.j_2.z runs when S is set or the value from K() differs from
                    // compositeKeyHash, and is skipped when they match.
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        E.j_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    W2.z_2.B(composer, materialized, H3.j_2.d)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val topBar = content as W2.e0_2
                    // topBar.getValue() is read twice, once for selectedIndex and once for items;
                    // its value must be a TopBarState.
                    val selectedIndex = (topBar.getValue() as TopBarState).selectedIndex
                    val items = (topBar.getValue() as TopBarState).items
                    val tabMode = TabMode.PRIMARY
                    // W(5004770) and p(false) bracket the callback lookup.
                    composerImpl.W(5004770)
                    val controller = state as TabsController
                    val controllerChanged = composerImpl.h(controller)
                    var callback = composerImpl.K()
                    // The value from K() is kept unless h(controller) is true or it equals
                    // W2.n_2.a. In either of those cases a new TabSelectCallback(controller, 1) is
                    // made and handed to h0.
                    if (controllerChanged || callback == W2.n_2.a) {
                        callback = TabSelectCallback(controller, 1)
                        composerImpl.h0(callback)
                    }
                    val onSelect = callback as Function2<*, *, *>
                    composerImpl.p(false)
                    // Both PRIMARY and SECONDARY modes are passed, along with the callback; 0 and
                    // 16 are passed unchanged.
                    M1_2.i(selectedIndex, items, tabMode, onSelect, null, TabMode.SECONDARY, composer, 0, 16)
                    // The overlay's modifier starts from boxScope.a with i3.c_2.Z, then goes
                    // through c_2.i with 0.0f and -8f.
                    GrokComposeHelpers.TopBarOverlay(
                        controller,
                        androidx.compose.foundation.layout.c_2.i(boxScope.a(baseModifier, i3.c_2.Z), 0.0f, -8f, 1),
                        composer,
                        0
                    )
                    // p(true) ends the sequence begun at a0(), only after both the tab row and the
                    // overlay are emitted.
                    composerImpl.p(true)
                }
            }
            // Unlike cases 0 to 2, drawing here depends on N(). For example, p2 = 2 gives
            // shouldCompose false and forceBit 0, while p2 = 3 gives true and 1.
            3 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(forceBit, shouldCompose)) {
                    // state must be a Y5_2; its j field and content go to e5_2.a with 0.
                    e5_2.a((state as Y5_2).j, content as Function2<*, *, *>, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
            4 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(forceBit, shouldCompose)) {
                    val baseModifier = i3.o_2.x
                    val measurePolicy = r2.r_2.d(i3.c_2.x, false)
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composerImpl, baseModifier)
                    val constructor = H3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    W2.z_2.B(composerImpl, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composerImpl, localMap, H3.j_2.e)
                    val setHash = H3.j_2.g
                    if (composerImpl.S || composerImpl.K() != compositeKeyHash) {
                        E.j_2.z(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    // state is invoked as an e3.d_2 with content as J3 and 6 after this last B
                    // call and before p(true).
                    W2.z_2.B(composerImpl, materialized, H3.j_2.d)
                    (state as e3.d_2).invoke(content as J3, composerImpl, 6)
                    composerImpl.p(true)
                } else {
                    composerImpl.Q()
                }
            }
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as W2.s_2
                // Same N() gate as case 3; state is called as a three-argument function with
                // content, the composer and 6.
                if (composerImpl.N(forceBit, shouldCompose)) {
                    (state as Function3<Any?, Any?, Any?, Any?>).invoke(content as O4_2, composerImpl, 6)
                } else {
                    composerImpl.Q()
                }
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // The body style of the HorizonTypography in state passes through e5_2.a.a.
                    // content is wrapped as StyledContent(content, 1) via e3.e_2.d with the fixed
                    // integer -306062757, and 56 is passed as given.
                    W2.z_2.a(
                        e5_2.a.a((state as HorizonTypography).body),
                        e3.e_2.d(-306062757, StyledContent(content as e3.d_2, 1), composer),
                        composer,
                        56
                    )
                }
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // state must be a c.h_2 and content a Modifier; both go straight to t9.a_2.d.
                    t9.a_2.d(state as c.h_2, content as Modifier, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    val fillModifier = androidx.compose.foundation.layout.d_2.c(i3.o_2.x, 1.0f)
                    val composerImpl = composer as W2.s_2
                    // Unlike case 2, there is no h() check here, so SemanticsLambdas(1) is built
                    // only when K() returns W2.n_2.a.
                    composerImpl.W(1849434622)
                    var semantics = composerImpl.K()
                    if (semantics == W2.n_2.a) {
                        semantics = SemanticsLambdas(1)
                        composerImpl.h0(semantics)
                    }
                    val properties = semantics as Function1<*, *>
                    composerImpl.p(false)
                    // The semantics modifier wraps fillModifier with false and the stored
                    // properties function.
                    val semanticsModifier = P3.m_2.b(fillModifier, false, properties)
                    val animation = Q9.b_2.E(A8.n_2.p(), null, 6)
                    // content must be a GrokActivity and state a C8.a_2; animation comes from
                    // Q9.b_2.E over A8.n_2.p().
                    val childContent = ActivityContent(content as GrokActivity)
                    W7.g_2.b(state as C8.a_2, semanticsModifier, animation, childContent, composerImpl, 0)
                }
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    // Column: main content, then the optional second content below it
                    val baseModifier = i3.o_2.x
                    // This measure policy uses r2.y_2.a with r2.n_2.c and i3.c_2.E0, unlike the
                    // r2.r_2.d policy in cases 2 and 4.
                    val measurePolicy = r2.y_2.a(r2.n_2.c, i3.c_2.E0, composer, 0)
                    val composerImpl = composer as W2.s_2
                    val compositeKeyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = ha.b_2.C(composer, baseModifier)
                    val constructor = H3.j_2.b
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
                    // The first child gets a text style from l8.j_2.F(composer).g with W3.y_2.C0
                    // and mask 16777211, wrapping content via L0.o_2(5, ...).
                    Q9.b_2.h(
                        S3.X_2.b(
                            l8.j_2.F(composer).g, 0L, 0L, W3.y_2.C0, null, 0L, null, 0, 0L, null, null, 0,
                            16777211
                        ),
                        0L, 0L, null, null, null, 0L, null, null, 0L,
                        e3.e_2.d(-1007795589, L0.o_2(5, content as Function2<*, *, *>), composer),
                        composer, 0, 6, 1022
                    )
                    // W(-1083425043) is opened and then closed by p(false) whether or not
                    // secondContent exists, so both paths stay matched.
                    composerImpl.W(-1083425043)
                    // state may be null here; null skips the second Q9.b_2.h call entirely.
                    val secondContent = state as Function2<*, *, *>?
                    if (secondContent != null) {
                        Q9.b_2.h(
                            l8.j_2.F(composer).j, l8.j_2.C(composer).d, 0L, null, null, null, 0L, null, null,
                            0L, e3.e_2.d(-1021934890, Bd.g_2(16, secondContent), composer), composer, 0, 6, 1020
                        )
                    }
                    composerImpl.p(false)
                    // p(true) ends the node begun at a0().
                    composerImpl.p(true)
                }
            }
            10 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(forceBit, shouldCompose)) {
                    // state must be a v2.I_2 whose b function yields a v2.K_2, and content a
                    // v2.H_2 holding key a and cached index c.
                    val itemContent = state as v2.I_2
                    val itemProvider = itemContent.b.invoke() as v2.K_2
                    val cachedContent = content as v2.H_2
                    var index = cachedContent.c
                    val itemCount = itemProvider.a()
                    val key = cachedContent.a
                    // the cached index is stale when the key moved; look it up again
                    if (index >= itemCount || !itemProvider.b(index).equals(key)) {
                        // d(key) may return -1, in which case c keeps its old value. For example,
                        // with c = 5 and 3 items the lookup runs, and if the key is found at 1, c
                        // becomes 1.
                        index = itemProvider.d(key)
                        if (index != -1) {
                            cachedContent.c = index
                        }
                    }
                    // Each path opens W with its own literal and closes with p(false); v2.G_2.f
                    // runs only for a found index.
                    if (index != -1) {
                        composerImpl.W(-1664741271)
                        v2.G_2.f(itemProvider, itemContent.a, index, cachedContent.a, composerImpl, 0)
                        composerImpl.p(false)
                    } else {
                        composerImpl.W(-1664505826)
                        composerImpl.p(false)
                    }
                    val cachedChanged = composerImpl.h(cachedContent)
                    var effect = composerImpl.K()
                    // The effect from K() is rebuilt as m8.c_2(5, cachedContent) when
                    // h(cachedContent) is true or K() gave W2.n_2.a. It is passed with key to
                    // W2.z_2.d even when index is -1.
                    if (cachedChanged || effect == W2.n_2.a) {
                        effect = m8.c_2(5, cachedContent)
                        composerImpl.h0(effect)
                    }
                    W2.z_2.d(key, effect as Function1<*, *>, composerImpl)
                } else {
                    composerImpl.Q()
                }
            }
            11 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt()
                val shouldCompose = (changed and 3) != 2
                val forceBit = changed and 1
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(forceBit, shouldCompose)) {
                    (state as e3.d_2).invoke(content as v2.h0_2, composerImpl, 0)
                } else {
                    composerImpl.Q()
                }
            }
            else -> {
                // Any caseIndex other than 0 to 11, including negatives, lands here.
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as W2.s_2).z()) {
                    composer.Q()
                } else {
                    val iconModifier = androidx.compose.foundation.layout.d_2.l(i3.o_2.x, 18f)
                    // state must be a Vc.b_2, and content may be a null String; the modifier uses
                    // d_2.l with 18f, and 384 and 24 are passed as given.
                    ha.b_2.c(state as Vc.b_2, content as String?, iconModifier, 0L, false, composer, 384, 24)
                }
            }
        }
        return Unit
    }
}

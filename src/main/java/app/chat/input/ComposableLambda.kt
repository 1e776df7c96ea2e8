/*
 * Packs five composable bodies into one Function2<Composer, Int, Unit>, picks one by arity, and
 * casts arg1 to arg3 back to the types that branch expects. Branches 0, 2, 3 and the default share
 * an early exit on the changed flags, then forward their arguments to SearchUi.Content,
 * PromptViews.PromptCard, q8.C_2.o or q5.a_2.j. Branch 1 instead builds its content and cached
 * objects inline and writes its node out step by step.
 */
package app.chat.input

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composables.ContentLambdas
import host.HostState
import prompt.Prompt
import prompts.PromptViews
import query.QueryState
import screen.ScreenContent
import app.ui.search.SearchUi

/**
 * What arg1 to arg3 hold depends on arity; a value of the wrong type for the chosen branch throws
 * ClassCastException when invoke casts it. Any arity other than 0 to 3 falls to the last branch.
 */
class ComposableLambda(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arity: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * This takes onDismiss before action but stores action in arg2 and onDismiss in arg3, which is
     * the order branch 2 reads them back in.
     */
    constructor(
        labelText: Prompt,
        onDismiss: Se.a_2<*>,
        action: Se.a_2<*>,
    ) : this(labelText, action, onDismiss, 2)

    override fun invoke(composer: Composer, changed: Int) {
        when (arity) {
            0 -> {
                // Only when the low two bits of changed equal 2 and z() returns true does it call
                // Q() and return, skipping the search content; any other value goes straight on.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return
                    }
                }
                val onOpenPanel = arg3 as Se.a_2<*>
                val viewModel = arg1 as ViewModel
                val text = arg2 as QueryState
                SearchUi.Content(viewModel, text, onOpenPanel, composer, 0)
            }

            1 -> {
                // This is true unless the low two bits of changed are 2. N receives it together
                // with the lowest bit, and its result decides whether the body below runs or Q()
                // is called instead.
                val parametersChanged = (changed and 3) != 2
                val composerImpl = composer as W2.s_2
                if (composerImpl.N(changed and 1, parametersChanged)) {
                    val spec: h2.q0_2 =
                        S2.B3_2.m(
                            V2.E_2.DefaultSpatial,
                            composerImpl,
                        )
                    // Each cached object is read with K(), and is built and handed to h0 only when
                    // that read equals the empty marker. The three reads run in a fixed order:
                    // state, then content policy, then measure policy.
                    var rememberedState = composerImpl.K()
                    val empty: W2.W_2 = W2.n_2.a
                    if (rememberedState == empty) {
                        rememberedState = S2.O4_2(spec)
                        composerImpl.h0(rememberedState)
                    }
                    val e = rememberedState as S2.O4_2

                    val modifier =
                        androidx.compose.foundation.layout.d_2.d(
                            i3.o_2.x,
                            1f,
                        )

                    // The incoming content from arg3 is wrapped together with the cached state e,
                    // so the same e feeds both this content and the content policy below.
                    val oldContent = arg3 as Function3<*, *, *, *>
                    val composableLambda =
                        e3.e_2.d(
                            -1333331860,
                            ContentLambdas(
                                5,
                                oldContent,
                                e,
                            ),
                            composerImpl,
                        )

                    val icon = arg1 as e3.d_2
                    val m = arg2 as Function2<*, *, *>
                    val content =
                        De.s_2.O(
                            arrayOf<Function2<*, *, *>>(
                                icon,
                                m,
                                composableLambda,
                            ),
                        )

                    var rememberedPolicy = composerImpl.K()
                    if (rememberedPolicy == empty) {
                        rememberedPolicy = S2.N4_2(e)
                        composerImpl.h0(rememberedPolicy)
                    }
                    val contentPolicy = rememberedPolicy as F3.k0_2
                    val combinedContent = e3.d_2(1271844412, F3.K_2(0, content), true)

                    var rememberedMeasurePolicy = composerImpl.K()
                    if (rememberedMeasurePolicy == empty) {
                        // This is built from contentPolicy, which in turn came from e, so all
                        // three cached objects chain back to the spec read above.
                        rememberedMeasurePolicy = F3.l0_2(contentPolicy)
                        composerImpl.h0(rememberedMeasurePolicy)
                    }
                    val measurePolicy = rememberedMeasurePolicy as F3.f0_2

                    // Emits one layout node that hosts the contents listed above.
                    val hashCode = composerImpl.T.hashCode()
                    val localMap: W2.r0_2 = composerImpl.l()
                    val materializedModifier = ha.b_2.C(composerImpl, modifier)
                    val factory: H3.i_2 = H3.j_2.b
                    composerImpl.a0()
                    if (composerImpl.S) {
                        composerImpl.k(factory)
                    } else {
                        composerImpl.k0()
                    }
                    W2.z_2.B(composerImpl, measurePolicy, H3.j_2.f)
                    W2.z_2.B(composerImpl, localMap, H3.j_2.e)
                    val setHash: H3.h_2 = H3.j_2.g
                    if (composerImpl.S || composerImpl.K() != hashCode) {
                        E.j_2.z(hashCode, composerImpl, hashCode, setHash)
                    }
                    W2.z_2.B(composerImpl, materializedModifier, H3.j_2.d)
                    // The combined content runs only after the measure policy, locals, hash and
                    // modifier have been set, and before p(true).
                    combinedContent.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    // Reached when N returns false, so none of the cached objects are read or
                    // built on this call.
                    composerImpl.Q()
                }
            }

            2 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return
                    }
                }
                val action = arg2 as Se.a_2<*>
                val labelText = arg1 as Prompt
                val onDismiss = arg3 as Se.a_2<*>

                PromptViews.PromptCard(
                    labelText,
                    onDismiss,
                    null,
                    action,
                    composer,
                    0,
                    4,
                )
            }

            3 -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return
                    }
                }
                val compose2 = arg1 as q8.C_2
                val navigator = arg3 as l8.a_2
                val childSlot = arg2 as q8.G_2

                compose2.o(
                    childSlot,
                    navigator,
                    composer,
                    0,
                )
            }

            else -> {
                if ((changed and 3) == 2) {
                    val composerImpl = composer as W2.s_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return
                    }
                }
                val icon = arg2 as ScreenContent
                val m = arg3 as Modifier
                // The ScreenContent and Modifier are wrapped into a new composable lambda here and
                // passed, not called, to q5.a_2.j along with the HostState from arg1.
                val content = e3.e_2.d(
                    1859435372,
                    ContentLambdas(
                        7,
                        icon,
                        m,
                    ),
                    composer,
                )

                q5.a_2.j(
                    arg1 as HostState,
                    content,
                    composer,
                    48,
                    0,
                )
            }
        }
    }
}

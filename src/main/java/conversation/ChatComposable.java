/*
 * Composable body whose behaviour is chosen by kind; sessionId, viewModel and stateRef are shared,
 * but their meaning differs per kind. Kind 0 reads an asset state, takes an active flag from an
 * HtmlAsset, remembers an adapter that dispatches onEvent to the view model, and renders a chat
 * footer action. Kind 1 renders string resources into the current style set's slot, kind 2 renders
 * a palette-styled button with a remembered dismiss action and a text label, and any other kind
 * places a slot layout. Each kind first checks the change flags and skips when nothing needs
 * recomposing.
 */
package conversation;

import app.assets.Asset;
import app.assets.HtmlAsset;
import app.callbacks.ReceiverDispatchAdapter;
import app.chat3.ChatUiKt;
import app.common2.Unit;
import functions.Supplier;
import app.imagegen.flow.ComposeLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import app.lambdas.ComposableLambdas;
import app.layout.ContentScope;
import app.layout.PaddingValues;
import app.reflect.ViewModelAction;
import app.runtime.ComposerEmpty;
import app.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.state.ContentSlotLambda;
import app.ui.compose2.ButtonPalette;
import app.ui.compose2.ButtonStyles;
import app.ui.compose2.DismissAction;
import app.ui.compose2.DismissibleState;
import app.ui.compose2.StyleSet;
import app.ui.compose2.TextStyleFactory;
import app.ui.compose3.SlotLayout;
import app.ui.compose3.StringResources;
import app.ui.slots.ContentSlot;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * implements Function2<Composer, Integer, Unit>
 */
public final class ChatComposable implements Function2 {

    public final int kind;
    /**
     * Passed as a long to each kind's renderer; in kind 2 it goes to the palette call.
     */
    public final long sessionId;
    /**
     * Its type depends on kind: an event receiver for 0, a ContentScope for 1, a DismissibleState
     * for 2, and a ContentSlot otherwise.
     */
    public final Object viewModel;
    /**
     * Its type also depends on kind: a MutableState holding an Asset for 0, a Function3 for 1, a
     * String label for 2, and a Function2 for the rest.
     */
    public final Object stateRef;

    public ChatComposable(long sessionId, Object viewModel, Object stateRef, int kind) {
        this.kind = kind;
        this.sessionId = sessionId;
        this.viewModel = viewModel;
        this.stateRef = stateRef;
    }

    /**
     * Constructor for kind 0, taking the event receiver and the asset state.
     */
    public ChatComposable(BooleanConsumer viewModel, long sessionId, MutableState inputText) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.sessionId = sessionId;
        this.stateRef = inputText;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object mutableState;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips the group only when the low two bits of the flags equal 2 and the composer
                // is skipping; any other case recomposes.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToEnd();
                        return Unit.instance;
                    }
                }
                Asset asset = (Asset) ((MutableState) stateRef).getValue();
                Boolean valueOf = null;
                // Values that are not an HtmlAsset, including null, leave the active flag null
                // rather than false.
                if (!(asset instanceof HtmlAsset)) {
                    mutableState = null;
                } else {
                    mutableState = asset;
                }

                if (mutableState != null) {
                    valueOf = Boolean.valueOf(((HtmlAsset) mutableState).active);
                }

                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The group around the remembered value keeps its slot position stable across
                // recompositions.
                composerImpl.startGroup(5004770);
                boolean changed = composerImpl.changedInstance(viewModel);
                Object cached = composerImpl.cachedValue();

                // Rebuilds the adapter when the view model instance changed or nothing is cached
                // yet, so the footer always dispatches to the current view model; otherwise the
                // cached adapter is reused.
                if (changed || cached == ComposerEmpty.instance) {
                    mutableState = new ReceiverDispatchAdapter(
                            1,
                            viewModel,
                            BooleanConsumer.class,
                            "onEvent",
                            "onEvent(Lai/x/grok/conversation/GrokConversationComponent$GrokConversationEvent;)V",
                            0,
                            8
                    );
                    composerImpl.updateCachedValue(mutableState);
                } else {
                    mutableState = cached;
                }

                ViewModelAction action = (ViewModelAction) mutableState;
                // Closes the group opened above before the footer is emitted.
                composerImpl.endGroup(false);

                ChatUiKt.ChatFooterAction(valueOf, (Function1) action, null, sessionId, composerImpl, 0, 4);
                return Unit.instance;

            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // shouldRun is false only when the low two bits equal 2; the low bit alone is
                // passed on as the changed bit. For example, flags 6 give low bits 2, so shouldRun
                // is false and changedBit is 0.
                boolean shouldRun = (intValue & 3) != 2;

                int changedBit = intValue & 1;
                ComposerImpl composerImpl3 = (ComposerImpl) composer2;
                if (composerImpl3.shouldCompose(changedBit, shouldRun)) {
                    // Reads the slot from the StyleSet provided by the TextStyleFactory.local
                    // composition local.
                    ContentSlot slotRegistry = ((StyleSet) composerImpl3.current(TextStyleFactory.local)).slot;
                    // rememberLambda keeps the wrapped ComposeLambda across recompositions under a
                    // fixed key.
                    ComposableLambda lambda = ComposableLambdas.rememberLambda(
                            417635459,
                            new ComposeLambda(11, (ContentScope) viewModel, (Function3) stateRef),
                            composerImpl3
                    );
                    StringResources.render(sessionId, slotRegistry, lambda, composerImpl3, 384);
                } else {
                    // Skipping leaves the content emitted earlier in place.
                    composerImpl3.skipToEnd();
                }
                return Unit.instance;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                boolean shouldRun2 = (intValue2 & 3) != 2;
                int changedBit2 = intValue2 & 1;
                ComposerImpl composerImpl5 = (ComposerImpl) composer3;
                if (composerImpl5.shouldCompose(changedBit2, shouldRun2)) {
                    PaddingValues padding = ButtonStyles.padding;
                    ButtonPalette palette = ButtonStyles.palette(0L, sessionId, composerImpl5, 13);

                    DismissibleState dismissibleState = (DismissibleState) viewModel;
                    // Creates a new dismiss action when the dismissible state changed or nothing
                    // is cached, then caches it for reuse.
                    boolean changed2 = composerImpl5.changed(dismissibleState);
                    Object cached2 = composerImpl5.cachedValue();
                    if (changed2 || cached2 == ComposerEmpty.instance) {
                        cached2 = new DismissAction(dismissibleState, 1);
                        composerImpl5.updateCachedValue(cached2);
                    }
                    Supplier dismissAction = (Supplier) cached2;
                    // The dismiss action is passed first and the palette fifth, and the remembered
                    // lambda wraps stateRef as the label.
                    com.google.android.gms.internal.play_billing.h_2.x(
                            dismissAction,
                            null,
                            false,
                            null,
                            palette,
                            null,
                            null,
                            null,
                            null,
                            ComposableLambdas.rememberLambda(521110564, new ContentSlotLambda((String) stateRef, 9), composerImpl5),
                            composerImpl5,
                            805306368,
                            494
                    );
                } else {
                    composerImpl5.skipToEnd();
                }

                return Unit.instance;
            default:
                Composer composer4 = (Composer) obj;

                int intValue3 = ((Number) obj2).intValue();

                boolean shouldRun3 = (intValue3 & 3) != 2;

                int changedBit3 = intValue3 & 1;
                ComposerImpl composerImpl6 = (ComposerImpl) composer4;
                if (composerImpl6.shouldCompose(changedBit3, shouldRun3)) {
                    Function2 function2 = (Function2) stateRef;
                    // Places the stateRef content into the slot held in viewModel.
                    SlotLayout.place(sessionId, (ContentSlot) viewModel, function2, composerImpl6, 0);
                } else {
                    composerImpl6.skipToEnd();
                }

                return Unit.instance;
        }
    }
}

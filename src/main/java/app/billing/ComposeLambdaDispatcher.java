/*
 * Re-runs one of nine composables with arguments captured at construction, when it is called as a
 * Function2 of a Composer and a boxed Integer. Each constructor stores up to six objects in
 * $capture0 to $capture5, together with the caller's $dirty flags and an $arity selector. The
 * typed constructors fix $arity and place each argument in the slot that the matching case reads
 * back, so slot numbers differ from parameter order. invoke switches on $arity, casts the slots
 * back and passes the composer with recomputed flags. Every named case returns Unit, while the
 * default case returns its callee's result.
 */
package app.billing;

import app.scope.ComposeBoxScope;

import app.layout.ComposeFlagHolder;
import app.layout.ComposeLayoutResult;

import app.richtext.ChatMessage;

import app.ui.compose2.SnackbarComposables;
import app.ui.compose2.SnackbarModel;
import app.ui.compose2.SnackbarState;

import app.slot.ContentSlot;

import app.imagefeed.events.ImageFeedViewState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.state.ContentPadding;
import app.state.HistoryState;

import app.textfield.TextFieldCallback;

import app.theme.SharedElementScope;

import functions.Supplier;
import app.functions.ComposableFunction4;

import app.plans.ActionCallback;
import app.plans.PlanDetails;

import app.inlinestyle.InlineStyle;
import app.inline.InlineComposables;
import app.inline.InlineContent;

import app.richtext2.RichTextConfig;

import app.video.VideoComposables;

import app.videosource.VideoSource;

import app.overlay.VideoOverlay;

import app.player.PlayerOptions;

import app.buttons.ButtonRow;

import app.ui3.AppHelpers;

import grok.ui.history.SearchHistoryKt;

import app.mediapreview.MediaPreviewComposables;

import app.boxcontent.BoxContent;

import app.preview.PreviewSize;

import app.input.InputEvent;

import app.runtime.ComposerUtils;

import kotlin.Unit;

// Restart lambda: $arity selects which composable is re-invoked with the captured arguments.
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Values 0 to 7 select a named case, and any other value runs the default case. The
     * constructor that takes the ticket form state stores 8 for this reason.
     */
    public final int $arity;
    /**
     * The meaning of each slot depends on $arity. For example, $capture3 holds a Modifier in cases
     * 0, 1, 2, 4, 5 and 7, a ComposableFunction4 in case 3, and a Supplier in case 6 and the
     * default case. A slot holding the wrong type fails with a ClassCastException only when invoke
     * runs.
     */
    public final Object $capture0;
    public final Object $capture1;
    public final Object $capture2;
    public final Object $capture3;
    public final Object $capture4;
    public final Object $capture5;
    /**
     * These flags are captured once and reused on every call. Cases 0 to 7 unbox the Integer
     * passed to invoke and discard it, so their flags come only from this field.
     */
    public final int $dirty;

    /**
     * Stores p0 to p5 in slot order. Cases 0 and 3 have no typed constructor, so they are reached
     * only through this one, and the caller must order the arguments to match their casts.
     */
    public ComposeLambdaDispatcher(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, int dirty, int arity) {
        this.$arity = arity;
        this.$capture0 = p0;
        this.$capture1 = p1;
        this.$capture2 = p2;
        this.$capture3 = p3;
        this.$capture4 = p4;
        this.$capture5 = p5;
        this.$dirty = dirty;
    }

    /**
     * The parameters are named by target slot, not by position. The second parameter (String) goes
     * to $capture2, the fourth (Function1) to $capture1 and the sixth (Modifier) to $capture3.
     * This layout matches both case 2 and case 7, so the caller chooses between them through
     * arity.
     */
    public ComposeLambdaDispatcher(Object p0, String p1, Object p3, Function1 p2, Function1 p5, Modifier p4, int dirty, int arity) {
        this.$arity = arity;
        this.$capture0 = p0;
        this.$capture2 = p1;
        this.$capture4 = p3;
        this.$capture1 = p2;
        this.$capture5 = p5;
        this.$capture3 = p4;
        this.$dirty = dirty;
    }

    /**
     * Stores arity 8, which has no named case and so runs the default branch. The three Suppliers
     * are given in parameter order to $capture2, $capture3 and $capture4, and the default case
     * passes them on in that same order.
     */
    public ComposeLambdaDispatcher(CreateTicketViewModel.CreateTicketFormUiState p0, Supplier p2, Supplier p1, Supplier p3, Function1 p4, Function1 p5, int dirty) {
        this.$arity = 8;
        this.$capture0 = p0;
        this.$capture2 = p2;
        this.$capture3 = p1;
        this.$capture4 = p3;
        this.$capture1 = p4;
        this.$capture5 = p5;
        this.$dirty = dirty;
    }

    /**
     * Arity 6 is fixed here. The slots are shuffled on the way in, but ButtonRow.render reads them
     * back in an order that restores this constructor's parameter order.
     */
    public ComposeLambdaDispatcher(SharedElementScope p0, ImageFeedViewState p1, Supplier p2, Function1 p3, ContentPadding p4, TextFieldCallback p5, int dirty) {
        this.$arity = 6;
        this.$capture0 = p0;
        this.$capture2 = p1;
        this.$capture3 = p2;
        this.$capture1 = p3;
        this.$capture4 = p4;
        this.$capture5 = p5;
        this.$dirty = dirty;
    }

    /**
     * Arity 5 is fixed here. $capture0 holds the VideoComposables instance that case 5 calls
     * renderVideo on, so it is the receiver rather than an argument. The overlay, the options and
     * the Modifier land in $capture4, $capture5 and $capture3.
     */
    public ComposeLambdaDispatcher(VideoComposables p0, VideoSource p1, String p2, VideoOverlay p3, PlayerOptions p5, Modifier p4, int dirty) {
        this.$arity = 5;
        this.$capture0 = p0;
        this.$capture1 = p1;
        this.$capture2 = p2;
        this.$capture4 = p3;
        this.$capture5 = p5;
        this.$capture3 = p4;
        this.$dirty = dirty;
    }

    /**
     * Arity 1 is fixed here. renderMediaPreview reads $capture0, $capture3, $capture1, $capture2,
     * $capture4 and $capture5, which is exactly this constructor's parameter order.
     */
    public ComposeLambdaDispatcher(ComposeBoxScope p0, Modifier p1, BoxContent p2, PreviewSize p3, InputEvent p4, ComposeFlagHolder p5, int dirty) {
        this.$arity = 1;
        this.$capture0 = p0;
        this.$capture3 = p1;
        this.$capture1 = p2;
        this.$capture2 = p3;
        this.$capture4 = p4;
        this.$capture5 = p5;
        this.$dirty = dirty;
    }

    /**
     * Arity 4 is fixed here. Both ActionCallbacks share a type, so only their position (p4 in
     * $capture4, then p5 in $capture5) keeps them apart, and swapping them would pass the casts
     * unnoticed.
     */
    public ComposeLambdaDispatcher(Modifier p0, SnackbarModel p1, SnackbarState p2, ComposeLayoutResult p3, ActionCallback p4, ActionCallback p5, int dirty) {
        this.$arity = 4;
        this.$capture3 = p0;
        this.$capture0 = p1;
        this.$capture1 = p2;
        this.$capture2 = p3;
        this.$capture4 = p4;
        this.$capture5 = p5;
        this.$dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 an Integer in every branch. Any other type throws a
        // ClassCastException before the composable is called.
        switch (this.$arity) {
            case 0: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // ORing 1 into the stored flags sets bit 0 before ComposerUtils.updateChangedFlags
                // sees them. For example, a stored $dirty of 6 (binary 110) becomes 7 (binary
                // 111). Cases 1 to 7 repeat this step.
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // The arguments go in the order PlanDetails, Function1, PlanCardModel, Modifier
                // and two ContentSlots, taken from slots 0 to 5 in sequence. The two ContentSlots
                // are kept apart only by their slots.
                SubscriptionScreens.PlanCard(
                        (PlanDetails)this.$capture0,
                        (Function1)this.$capture1,
                        (PlanCardModel)this.$capture2,
                        (Modifier)this.$capture3,
                        (ContentSlot)this.$capture4,
                        (ContentSlot)this.$capture5,
                        composer,
                        $dirty);
                // Returning Unit.INSTANCE satisfies Function2's Object return type. The named
                // cases produce no other value.
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer1 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // The Modifier comes second here, from $capture3, while the BoxContent and
                // PreviewSize come from $capture1 and $capture2.
                MediaPreviewComposables.renderMediaPreview(
                        (ComposeBoxScope)this.$capture0,
                        (Modifier)this.$capture3,
                        (BoxContent)this.$capture1,
                        (PreviewSize)this.$capture2,
                        (InputEvent)this.$capture4,
                        (ComposeFlagHolder)this.$capture5,
                        composer1,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                SearchHistoryKt.SearchHistoryList(
                        (List)this.$capture0,
                        (String)this.$capture2,
                        (HistoryState)this.$capture4,
                        (Function1)this.$capture1,
                        (Function1)this.$capture5,
                        (Modifier)this.$capture3,
                        composer,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer3 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // Both ComposableFunction4 arguments share a type and come from $capture2 and
                // $capture3. Exchanging the slots would swap their roles without any cast failing.
                InlineComposables.renderInline(
                        (ChatMessage)this.$capture0,
                        (InlineStyle)this.$capture1,
                        (ComposableFunction4)this.$capture2,
                        (ComposableFunction4)this.$capture3,
                        (RichTextConfig)this.$capture4,
                        (InlineContent)this.$capture5,
                        composer3,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                SnackbarComposables.renderSnackbar(
                        (Modifier)this.$capture3,
                        (SnackbarModel)this.$capture0,
                        (SnackbarState)this.$capture1,
                        (ComposeLayoutResult)this.$capture2,
                        (ActionCallback)this.$capture4,
                        (ActionCallback)this.$capture5,
                        composer,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Unlike the other cases, $capture0 is used as the receiver, so a null there
                // throws a NullPointerException instead of reaching renderVideo.
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                ((VideoComposables)this.$capture0).renderVideo(
                        (VideoSource)this.$capture1,
                        (String)this.$capture2,
                        (VideoOverlay)this.$capture4,
                        (PlayerOptions)this.$capture5,
                        (Modifier)this.$capture3,
                        composer2,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer1 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                ButtonRow.render(
                        (SharedElementScope)this.$capture0,
                        (ImageFeedViewState)this.$capture2,
                        (Supplier)this.$capture3,
                        (Function1)this.$capture1,
                        (ContentPadding)this.$capture4,
                        (TextFieldCallback)this.$capture5,
                        composer1,
                        $dirty);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer6 = (Composer) p0;
                ((Integer) p1).intValue();
                int $dirty = ComposerUtils.updateChangedFlags(this.$dirty | 1);
                // Two String arguments come from $capture0 and $capture2. Because both casts
                // succeed whichever String lands in each slot, a misplaced one only shows up as
                // wrong content.
                AppHelpers.ChatInputField(
                        (String)this.$capture0,
                        (String)this.$capture2,
                        (TextFieldCallback)this.$capture4,
                        (Function1)this.$capture1,
                        (Function1)this.$capture5,
                        (Modifier)this.$capture3,
                        composer6,
                        $dirty);
                return Unit.INSTANCE;
            }
            default: {
                // This branch handles arity 8 and any value outside 0 to 7, and it alone keeps the
                // incoming Integer.
                Composer composer4 = (Composer) p0;
                int changed4 = ((Integer) p1).intValue();
                int dirty = this.$dirty;
                // Here the stored $dirty is passed unchanged, before the composer, and the unboxed
                // Integer goes last. The callee's return value is returned directly instead of
                // Unit.
                return CreateTicketContentScreenKt.b(
                        (CreateTicketViewModel.CreateTicketFormUiState)this.$capture0,
                        (Supplier)this.$capture2,
                        (Supplier)this.$capture3,
                        (Supplier)this.$capture4,
                        (Function1)this.$capture1,
                        (Function1)this.$capture5,
                        dirty,
                        composer4,
                        changed4);
            }
        }
    }
}

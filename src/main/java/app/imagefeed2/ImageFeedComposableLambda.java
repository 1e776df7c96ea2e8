/*
 * A composable content lambda with two shapes, chosen by which constructor built it. Kind 0 draws
 * the image feed layout for a failed feed state: it reads the single-media layout from the home
 * state holder and passes a remembered dispatcher bound to the home pager component. Kind 1 wraps
 * an age-gating sheet in animated visibility. The generic fields item, details and owner hold
 * different types for each kind and are cast back inside invoke, so a mismatched constructor and
 * kind would fail at the cast.
 */
package app.imagefeed2;

import W2.e0_2;

import androidx.compose.animation.c_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import functions.Supplier;
import app.image.feed.ImageFeedState;
import app.image.feed.SingleMediaLayout;
import app.imagefeed.events.FeedEvents;
import app.imagefeed.events.ImageFeedViewState;
import app.imagefeed.events.MultiLayout;
import app.core.LambdaDispatcher;
import app.modifier.ModifierBuilder;
import app.profile.ProfileState;
import app.result.ResultSupport;
import app.scopes.ScopeStates;
import app.sheets.AgeGatingSheet;
import app.stack.AnimationScope;
import app.theme.SharedElementScope;
import app.ui.kit.ImageFeedLayoutKt;
import app.ui.text.TextFieldCallback;
import app.ui.views.AudioStats;
import app.upload2.ImageFeedComponent;

import g2.b0_2;
import g2.d0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageFeedComposableLambda implements Function2 {
    public final int kind;
    public final SharedElementScope host;
    public final Object item;
    public final TextFieldCallback onClick;
    public final Object details;
    public final Object owner;
    public final e0_2 state;

    /**
     * The kind 0 constructor: item holds the failed UI state, details the audio stats, and owner
     * the home pager component.
     */
    public ImageFeedComposableLambda(SharedElementScope sharedElementScope, ImageFeedUiState imageUiState, TextFieldCallback textFieldCallback, AudioStats audioStats, HomePagerComponent homePagerComponent, e0_2 mutableState) {
        this.kind = 0;
        this.host = sharedElementScope;
        this.item = imageUiState;
        this.onClick = textFieldCallback;
        this.details = audioStats;
        this.owner = homePagerComponent;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The body is skipped only when the low two bits of the flag equal 2 and the
                // composer reports it is skipping. Any other flag value runs the body.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    SingleMediaLayout layout = ((HomeState) this.state.getValue()).layout;
                    // Kind 0 requires item to be an ImageFeedFailed, and the error component it
                    // carries is passed to the layout.
                    ImageFeedComponent component = ((ImageFeedFailed) (ImageFeedUiState) this.item).error;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.W(5004770);
                    HomePagerComponent homePagerComponent = (HomePagerComponent) this.owner;
                    boolean changed = composerImpl.changed(homePagerComponent);
                    Object rememberedValue = composerImpl.rememberedValue();
                    // A new dispatcher with code 22 is built only when the component changed or
                    // the remembered value is W2.n_2.a. It is then stored, so later passes reuse
                    // the same instance.
                    if (changed || rememberedValue == W2.n_2.a) {
                        rememberedValue = new LambdaDispatcher(22, homePagerComponent);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    Supplier supplier = (Supplier) rememberedValue;
                    composerImpl.p(false);
                    Modifier modifier = d_2.c(ModifierBuilder.INSTANCE, 1.0f);
                    ImageFeedLayoutKt.ImageFeedLayout(this.host, layout, component, this.onClick, (AudioStats) this.details, supplier, modifier, composerImpl, 1572864);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                e0_2 viewState = this.state;
                boolean visible;
                // The sheet can show only outside single-media display, or when the layout is a
                // MultiLayout. For example, displaySingleMedia true with a MultiLayout, no
                // animation scope and no editing group gives true, while displaySingleMedia true
                // with any other layout gives false.
                if (!((ImageFeedViewState) viewState.getValue()).displaySingleMedia || ((ImageFeedViewState) viewState.getValue()).layoutState instanceof MultiLayout) {
                    AnimationScope animationScope = this.host.stackAnimationScope.getAnimationScope();
                    visible = true;
                    // && binds tighter than ||, so a non-null editing group id alone hides the
                    // sheet, even when the animation scope is null or primary.
                    if (animationScope != null && !ScopeStates.isPrimaryState(animationScope) || ((ImageFeedViewState) viewState.getValue()).editingPromptFeedGroupId != null) {
                        visible = false;
                    }
                } else {
                    visible = false;
                }
                b0_2 enterTransition = c_2.e(null, 0.0f, 3);
                d0_2 exitTransition = c_2.f(h2.f_2.p(100, 0, null, 6), 2);
                // The visibility flag and both transitions are passed in; the content is an
                // AgeGatingSheet that captures the same callback, profile state, feed events,
                // image feed state and view state holder.
                ResultSupport.AnimatedVisibility(visible, null, enterTransition, exitTransition, null,
                        e3.e_2.d(-503024362, new AgeGatingSheet(this.onClick, (ProfileState) this.item, (FeedEvents) this.details, (ImageFeedState) this.owner, viewState, 1), composer2), composer2, 200064, 18);
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind 1 constructor: item, details and owner take the profile state, feed events and
     * image feed state, which the default branch of invoke casts back.
     */
    public ImageFeedComposableLambda(SharedElementScope sharedElementScope, e0_2 mutableState, TextFieldCallback textFieldCallback, ProfileState profileState, FeedEvents feedEvents, ImageFeedState imageFeedState) {
        this.kind = 1;
        this.host = sharedElementScope;
        this.state = mutableState;
        this.onClick = textFieldCallback;
        this.item = profileState;
        this.details = feedEvents;
        this.owner = imageFeedState;
    }
}

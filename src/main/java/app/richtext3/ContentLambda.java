/*
 * Deferred composable call that runs one of three composables with arguments captured at
 * construction. The constructor used sets defaultColor to 0, 1 or 2. The shared fields change
 * meaning per case: arguments holds a SharedElementScope, an AgentMessage or a DeepSearchItem, and
 * backgroundColor holds a List, a Function0 or a LazyListState. invoke casts them back by the same
 * case, so each field's type must match the constructor that filled it.
 */
package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat2.AgentMessage;
import app.chat2.DeepSearchItem;
import app.collapsing.DeepSearchScreens;
import app.theme.SharedElementScope;
import runtime.ComposerUtils;
import androidx.compose.foundation.lazy.LazyListState;

public final class ContentLambda implements Function2 {
    public final float action;
    /**
     * Typed Object because each constructor stores a different type here. invoke casts it back by
     * defaultColor.
     */
    public final Object arguments;
    public final Object backgroundColor;
    public final Function2 buttonColor;
    /**
     * In case 0 this is a plain int passed to D1_2.j. In cases 1 and 2 it holds the changed flags,
     * which are ORed with 1 before use.
     */
    public final int consumed;
    // Selects which composable invoke() renders.
    public final int defaultColor;
    public final boolean fullUri;
    public final boolean payload;
    public final Modifier modifier;
    /**
     * In case 0 this holds the changed flags, ORed with 1 before use. In cases 1 and 2 it is
     * passed on unchanged as the last argument.
     */
    public final int changedFlags;

    /**
     * Case 0: arguments holds a SharedElementScope and backgroundColor holds a List.
     */
    public ContentLambda(SharedElementScope arguments, List imageGenerationData2, boolean psb, float audioData, int imageData, Modifier videoMode, Function2 expanded, boolean size, int actionState) {
        this.defaultColor = 0;
        this.arguments = arguments;
        this.backgroundColor = imageGenerationData2;
        this.fullUri = psb;
        this.action = audioData;
        this.consumed = imageData;
        this.modifier = videoMode;
        this.buttonColor = expanded;
        this.payload = size;
        this.changedFlags = actionState;
    }

    /**
     * Case 1: consumed receives the flags and changedFlags receives the trailing int, which
     * reverses their roles in case 0.
     */
    public ContentLambda(AgentMessage message, boolean psb, boolean size, Modifier videoMode, float audioData, Function0 topBarState, Function2 expanded, int actionState, int actionState2) {
        this.defaultColor = 1;
        this.arguments = message;
        this.fullUri = psb;
        this.payload = size;
        this.modifier = videoMode;
        this.action = audioData;
        this.backgroundColor = topBarState;
        this.buttonColor = expanded;
        this.consumed = actionState;
        this.changedFlags = actionState2;
    }

    public ContentLambda(float audioData, DeepSearchItem image, boolean psb, boolean size, Modifier videoMode, LazyListState callbacks, Function2 onAction, int actionState, int actionState2) {
        this.defaultColor = 2;
        this.action = audioData;
        this.arguments = image;
        this.fullUri = psb;
        this.payload = size;
        this.modifier = videoMode;
        this.backgroundColor = callbacks;
        this.buttonColor = onAction;
        this.consumed = actionState;
        this.changedFlags = actionState2;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        // An object built with the AgentMessage constructor has defaultColor 1 and renders
        // DeepSearchResultItem. Any value other than 0 or 1 takes the default branch and casts to
        // DeepSearchItem and LazyListState.
        switch (this.defaultColor) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                D1_2.j((SharedElementScope) this.arguments, (List) this.backgroundColor, this.fullUri, this.action,
                        this.consumed, this.modifier, this.buttonColor, this.payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.consumed | 1);
                DeepSearchScreens.DeepSearchResultItem(
                        (AgentMessage) this.arguments, this.fullUri, this.payload, this.modifier, this.action,
                        (Function0) this.backgroundColor, this.buttonColor, composer,
                        flags, this.changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) arguments1).intValue();
                int flags = ComposerUtils.updateChangedFlags(this.consumed | 1);
                DeepSearchScreens.ScrollableContent(this.action, (DeepSearchItem) this.arguments, this.fullUri,
                        this.payload, this.modifier, (LazyListState) this.backgroundColor, this.buttonColor,
                        composer,
                        flags, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}

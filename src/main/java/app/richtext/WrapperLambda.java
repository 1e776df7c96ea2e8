/*
 * Restart body shared by three composables and chosen by kind: 0 replays
 * ConversationDefaultsContinuation.b, 1 calls AvatarTriangleGroupKt.b, and any other value calls
 * HomeHeaderBackdropKt.d. Each constructor sets kind and stores its arguments in the generic
 * first, second and third slots, along with a float and two ints, and invoke casts the slots back
 * to the types that constructor stored. Kind 0 builds its own changed mask from extraFlags and
 * returns Unit, while the other kinds pass on the incoming mask and return the target's result.
 */
package app.richtext;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.m5.components.AvatarTriangleGroupKt;
import io.intercom.android.sdk.m5.home.states.HomeUiState;
import io.intercom.android.sdk.m5.home.ui.header.HomeHeaderBackdropKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ComposerUtils;

public final class WrapperLambda
        implements Function2 {
    public final int kind;
    public final float elevation;
    /**
     * Slot types depend on kind: padding and two lambdas for 0, a list, modifier and shape for 1,
     * and two backdrop styles and a supplier for 2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * In kind 0, flags is b's first argument and extraFlags is the mask to update; in the other
     * kinds, both are passed as plain ints ahead of the composer.
     */
    public final int flags;
    public final int extraFlags;

    public WrapperLambda(float f, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle, HomeUiState.Content.ContentHeader.HeaderBackdropStyle headerBackdropStyle2, Function0 supplier, int i, int i2) {
        // Kind 2 is served by invoke's default branch, so any kind other than 0 or 1 ends up there
        // as well.
        this.kind = 2;
        this.elevation = f;
        this.first = headerBackdropStyle;
        this.second = headerBackdropStyle2;
        this.third = supplier;
        this.flags = i;
        this.extraFlags = i2;
    }

    /**
     * The leading int becomes flags, and the trailing int becomes the changed mask used by invoke.
     */
    public WrapperLambda(int i, float f, PaddingValues paddingValues, ComposableLambda composableLambdaImpl, ComposableLambda composableLambdaImpl2, int i2) {
        this.kind = 0;
        this.flags = i;
        this.elevation = f;
        this.first = paddingValues;
        this.second = composableLambdaImpl;
        this.third = composableLambdaImpl2;
        this.extraFlags = i2;
    }

    public WrapperLambda(List list, Modifier modifier, Shape avatarGroupStyle, float f, int i, int i2) {
        this.kind = 1;
        this.first = list;
        this.second = modifier;
        this.third = avatarGroupStyle;
        this.elevation = f;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting the force bit on the stored mask makes b run again instead of skipping.
                int updatedFlags = ComposerUtils.updateChangedFlags(this.extraFlags | 1);
                PaddingValues paddingValues = (PaddingValues) this.first;
                ComposableLambda composableLambdaImpl = (ComposableLambda) this.second;
                ComposableLambda composableLambdaImpl2 = (ComposableLambda) this.third;
                ConversationDefaultsContinuation.b(this.flags, this.elevation, paddingValues, composableLambdaImpl, composableLambdaImpl2, composer, updatedFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = this.flags;
                int i2 = this.extraFlags;
                // Unlike kind 0, this passes the restart's own mask straight to the target and
                // returns its result.
                return AvatarTriangleGroupKt.b((List) this.first, (Modifier) this.second, (Shape) this.third, this.elevation, i, i2, composer2, intValue);
            default:
                Composer composer3 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int i3 = this.flags;
                int i4 = this.extraFlags;
                return HomeHeaderBackdropKt.d(this.elevation, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle) this.first, (HomeUiState.Content.ContentHeader.HeaderBackdropStyle) this.second, (Function0) this.third, i3, i4, composer3, intValue2);
        }
    }
}

/*
 * Replays one of four composable calls, chosen by kind, with arguments captured at construction.
 * Kind 0 calls D1_2.s with two Strings, kind 1 calls RefreshContainer, kind 2 calls MediaTile, and
 * any other kind calls MediaStatusBanner. first, second and action are untyped, and their real
 * types depend on kind and are cast in invoke, so a kind paired with the wrong arguments fails
 * with ClassCastException. Every branch sets bit 0 of changedFlags and normalizes it through
 * updateChangedFlags before passing it on.
 */
package app.ui.components;

import kotlin.Unit;

import binding.ActionBinding;

import app.image.feed.ImageTabConfig;
import app.image.feed.MainMedia;
import app.ui.compose2.RefreshController;

import runtime.ComposerUtils;
import androidx.compose.runtime.MutableState;

import callbacks.TextFieldCallback;

import functions.Supplier;

import helpers.GrokComposeHelper;

import androidx.compose.runtime.internal.ComposableLambda;

import layouts.BoxWithConstraintsScope;

import media.BannerState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.google.android.gms.internal.measurement.D1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2
{
    /**
     * Values 0 to 2 pick a specific call; every other value falls through to MediaStatusBanner.
     */
    public final int kind;
    /**
     * first and second are Strings for kind 0, RefreshController and MutableState for kind 1,
     * MainMedia and ImageTabConfig for kind 2, and BoxWithConstraintsScope and BannerState
     * otherwise.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final boolean checked;
    /**
     * A Supplier for kind 0, a ComposableLambda for kind 1, a Function1 for kind 2 and a
     * TextFieldCallback otherwise.
     */
    public final Object action;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * General constructor and the only way to get kind 2 or above; the caller must supply objects
     * of the types that kind expects.
     */
    public DispatchComposable(Object first, Object second, boolean enabled, boolean checked, Object action, Modifier modifier, int changedFlags, int kind)
    {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.checked = checked;
        this.action = action;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 0: the two Strings go into first and second, secure into enabled and lowLatency
     * into checked.
     */
    public DispatchComposable(String titleRes, String captionRes, boolean secure, boolean lowLatency, Modifier modifier, Supplier onClickSupplier, int changedFlags)
    {
        this.kind = 0;
        this.first = titleRes;
        this.second = captionRes;
        this.enabled = secure;
        this.checked = lowLatency;
        this.modifier = modifier;
        this.action = onClickSupplier;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind 1, storing z in enabled and z2 in checked; RefreshContainer receives them as its
     * first and fourth arguments.
     */
    public DispatchComposable(boolean z, RefreshController p3, MutableState p4, boolean z2, Modifier modifier, ComposableLambda p5, int i)
    {
        kind = 1;
        enabled = z;
        first = p3;
        second = p4;
        checked = z2;
        this.modifier = modifier;
        action = p5;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                int i = (Integer)arg2;
                int v6 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier = this.modifier;
                Supplier action = (Supplier)this.action;
                D1_2.s(((String)first), ((String)second), enabled, checked, modifier, action, composer, v6);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer)arg1;
                int i2 = (Integer)arg2;
                int v9 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Object action2 = this.action;
                ActionBinding.RefreshContainer(enabled, ((RefreshController)this.first), ((MutableState)this.second), checked, modifier, ((ComposableLambda)action2), composer2, v9);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer)arg1;
                int i3 = (Integer)arg2;
                int v8 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                Function1 action3 = (Function1) this.action;
                Modifier modifier3 = this.modifier;
                ActionBinding.MediaTile(((MainMedia)this.first), ((ImageTabConfig)this.second), enabled, checked, action3, modifier3, composer3, v8);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer)arg1;
                int i4 = (Integer)arg2;
                int v2 = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
                TextFieldCallback action4 = (TextFieldCallback) this.action;
                Modifier modifier4 = this.modifier;
                GrokComposeHelper.MediaStatusBanner(((BoxWithConstraintsScope)this.first), ((BannerState)this.second), enabled, checked, action4, modifier4, composer4, v2);
                return Unit.INSTANCE;
            }
        }
    }
}

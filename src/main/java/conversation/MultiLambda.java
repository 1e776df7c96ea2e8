/*
 * Wraps one of seven composable calls as a two-argument function of a Composer and an int, with
 * kind picking the call and five untyped slots carrying its arguments. Three constructors fix kind
 * to 3, 1 or 4 and place their typed arguments into the slots. The general constructor takes kind
 * explicitly and is the only way to build kinds 0, 2, 5 or any other value. invoke casts each slot
 * back to the type its kind expects, so a slot filled for a different kind fails with
 * ClassCastException.
 */
package conversation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import ai.x.grok.main.GrokActivity;
import app.chat3.ChatUiKt;
import app.component.AppComponent;
import app.component.GrokComponent;
import app.component.GrokComponentWrapper;
import app.grok.compose.GrokComposeHelpers;
import app.imagefeed2.HomePagerComponent;
import app.theme.HorizonTypography;
import app.theme.SharedElementScope;
import app.theme.ThemeMode;
import app.theme.ThemeTokens;
import app.theme2.SpinnerTheme;
import app.ui.compose2.AppThemeProvider;
import app.ui.compose2.ChatScreenConfig;
import app.ui.compose2.ChatScreenHost;
import app.ui.compose2.ChatScreenState;
import app.ui.compose2.ContentSlot;
import input.TextFieldCallback;
import kotlin.jvm.functions.Function2;
import layout.PaddingValues;
import layout.ScreenTheme;
import observe.ObservableCallback;
import observe.ObservableHolder;
import observe.ObserverEffect;
import observe.ObserverHost;
import permissions.PermissionUtils;

public final class MultiLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int flags;

    /**
     * Kind 3: the e3.d_2 value goes into first, and the other four values are passed through to
     * its h method in slot order.
     */
    public MultiLambda(e3.d_2 content, Object second, Object third, Object fourth, Object fifth, int flags) {
        this.kind = 3;
        this.first = content;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Parameter order differs from the slot names: the second argument lands in third, the third
     * in fourth and the fourth in second. Callers must follow this order, not the field names.
     */
    public MultiLambda(Object first, Object third, Object fourth, Object second, Object fifth, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.flags = flags;
    }

    /**
     * Kind 1: the home pager component is kept in fourth, the screen theme in second and the
     * text-field callback in third, matching the casts in case 1.
     */
    public MultiLambda(SharedElementScope sharedElementScope, HomePagerComponent homePagerComponent, ScreenTheme screenTheme, TextFieldCallback textFieldCallback, Modifier modifier, int flags) {
        this.kind = 1;
        this.first = sharedElementScope;
        this.fourth = homePagerComponent;
        this.second = screenTheme;
        this.third = textFieldCallback;
        this.fifth = modifier;
        this.flags = flags;
    }

    /**
     * Kind 4: the observer effect goes to third, and the two plain values go to second and fourth,
     * which case 4 passes on without casts.
     */
    public MultiLambda(ObservableHolder observableHolder, ObserverEffect observerEffect, Object second, Object fourth, ObservableCallback observableCallback, int flags) {
        this.kind = 4;
        this.first = observableHolder;
        this.third = observerEffect;
        this.second = second;
        this.fourth = fourth;
        this.fifth = observableCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // In every case the int argument is only unboxed, and the changed-flags value comes from
        // the stored flags run through W2.z_2.E.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags = W2.z_2.E(this.flags | 1);
                Object chatData = this.second;
                // Here second holds the ColorReader and fourth holds the PaddingValues for
                // ModelSelectorContent.
                ChatUiKt.ModelSelectorContent((SharedElementScope) this.first, (TextFieldCallback) this.third, (PaddingValues) this.fourth, (ColorReader) chatData, (Modifier) this.fifth, composer, updateChangedFlags);
                return Ce.E_2.a;
            case 1:
                Composer composer2 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags2 = W2.z_2.E(this.flags | 1);
                GrokComposeHelpers.ConversationTopBarContent((SharedElementScope) this.first, (HomePagerComponent) this.fourth, (ScreenTheme) this.second, (TextFieldCallback) this.third, (Modifier) this.fifth, composer2, updateChangedFlags2);
                return Ce.E_2.a;
            case 2:
                Composer composer3 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags3 = W2.z_2.E(this.flags | 1);
                // Slots map to ChatScreen as follows: first is the state, third the config, fourth
                // the theme provider, second the content slot and fifth a Function2.
                ChatScreenHost.ChatScreen((ChatScreenState) this.first, (ChatScreenConfig) this.third, (AppThemeProvider) this.fourth, (ContentSlot) this.second, (Function2) this.fifth, composer3, updateChangedFlags3);
                return Ce.E_2.a;
            // The slot values go to h as they are, with no casts.
            case 3:
                Composer composer4 = (Composer) p0;
                ((Number) p1).intValue();
                ((e3.d_2) this.first).h(this.second, this.third, this.fourth, this.fifth, composer4, W2.z_2.E(this.flags) | 1);
                return Ce.E_2.a;
            case 4:
                Composer composer5 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags4 = W2.z_2.E(this.flags | 1);
                ObserverHost.Observe((ObservableHolder) this.first, (ObserverEffect) this.third, this.second, this.fourth, (ObservableCallback) this.fifth, composer5, updateChangedFlags4);
                return Ce.E_2.a;
            case 5:
                Composer composer6 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags5 = W2.z_2.E(this.flags | 1);
                // fifth holds an e3.d_2 here and is passed as the last content argument of
                // ThemedPermissionContent.
                PermissionUtils.ThemedPermissionContent((ThemeMode) this.first, (SpinnerTheme) this.third, (ThemeTokens) this.fourth, (HorizonTypography) this.second, (e3.d_2) this.fifth, composer6, updateChangedFlags5);
                return Ce.E_2.a;
            // Kind 6 and any other unmatched value treat first as the GrokActivity whose
            // RenderContent is called.
            default:
                Composer composer7 = (Composer) p0;
                ((Number) p1).intValue();
                int updateChangedFlags6 = W2.z_2.E(this.flags | 1);
                ((GrokActivity) this.first).RenderContent((GrokComponentWrapper) this.third, (GrokComponent) this.fourth, (AppComponent) this.second, (Modifier) this.fifth, composer7, updateChangedFlags6);
                return Ce.E_2.a;
        }
    }
}

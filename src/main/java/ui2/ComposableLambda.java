/*
 * One Function2 class serves seven composable callbacks. Each constructor records a kind and
 * copies its arguments into seven Object slots, and invoke switches on kind to cast the slots back
 * and call the matching composable: SplitContainerLayout, showVideo, ButtonRow.Render,
 * UpgradeBanner, ImageItem, PermissionGate or AnimatedBarChart. The Composer arrives as the first
 * argument. The recorded changed bits, with the lowest bit forced on, are converted by
 * ComposerUtils.updateChangedFlags and passed last. Nothing is mutated after construction, so
 * every invocation passes identical values.
 */
package ui2;

import kotlin.Unit;

import app.layout.ComposeFlagHolder;

import app.ui.support.AbstractDecoder;

import app.imagefeed.events.ImageFeedViewState;

import app.image.feed.FeedPageState;
import app.image.feed.ImageFeedItem;

import app.upload2.ImageFeedComponent;

import app.theme.SharedElementScope;

import app.richtext3.ThemeTokens;

import app.video.VideoComposables;

import app.support.Banners;

import app.ui3.AppHelpers;

import app.panes.ContentConfig;
import app.panes.ContentState;

import app.chart.ChartAnimation;

import app.content.ContentHandler;

import app.unit.ChartData;

import app.widgets.UiUtils;

import app.features.FeatureGateKey;

import app.graphics.ColorUtils;

import app.foundation.MessageState;
import app.foundation.PaddingValues;

import app.buttons.ButtonRow;

import app.chat.ChatListState;

import app.assets.ImageAsset;

import app.compose.ComposableContent;

import runtime.ComposerUtils;

import app.player.PlayerConfig;

import app.settings.VideoSettings;

import app.textfield.TextFieldCallback;

import functions.Supplier;

import ai.grok.image.ui.internal.ImageItemKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2 {

    /**
     * Selects the branch in invoke. The constructors set only 0 to 6, and any value that no
     * earlier case matches falls to the AnimatedBarChart branch.
     */
    public final int kind;

    /**
     * Slot meaning depends on kind. arg0 holds the Modifier for every kind except 5, where it
     * holds the first Supplier. A cast in invoke must match what that kind's constructor stored,
     * or a ClassCastException follows.
     */
    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    public final Object arg6;

    /**
     * Caller's bit flags, stored unchanged. invoke ORs in 1 before conversion, so 6 becomes 7 and
     * 7 stays 7.
     */
    public final int changed;

    /**
     * Bar-chart variant, kind 6. Arguments fill arg0 through arg6 in the order given.
     */
    public ComposableLambda(Modifier modifier, ThemeTokens themeTokens, Integer value, ChartData chartData, ColorUtils colorUtils, Integer count, ChartAnimation chartAnimation, int i) {
        this.kind = 6;
        this.arg0 = modifier;
        this.arg1 = themeTokens;
        this.arg2 = value;
        this.arg3 = chartData;
        this.arg4 = colorUtils;
        this.arg5 = count;
        this.arg6 = chartAnimation;
        this.changed = i;
    }

    /**
     * Video variant, kind 1. The Modifier goes to arg0 although it is the fifth argument, and the
     * three strings sit in arg2 to arg4 in order.
     */
    public ComposableLambda(VideoComposables videoComposables, String first, String second, String third, Modifier modifier, PlayerConfig playerConfig, VideoSettings videoSettings, int i) {
        this.kind = 1;
        this.arg1 = videoComposables;
        this.arg2 = first;
        this.arg3 = second;
        this.arg4 = third;
        this.arg0 = modifier;
        this.arg5 = playerConfig;
        this.arg6 = videoSettings;
        this.changed = i;
    }

    /**
     * Split-container variant, kind 0. The config goes to arg1 and the Modifier to arg0, with the
     * rest in arg2 to arg6 in order.
     */
    public ComposableLambda(ContentConfig contentConfig, Modifier modifier, ContentState contentState, FloatArrayFlow floatArrayFlow, ContentHandler contentHandler, ComposeFlagHolder composeFlagHolder, Function1 function, int i) {
        this.kind = 0;
        this.arg1 = contentConfig;
        this.arg0 = modifier;
        this.arg2 = contentState;
        this.arg3 = floatArrayFlow;
        this.arg4 = contentHandler;
        this.arg5 = composeFlagHolder;
        this.arg6 = function;
        this.changed = i;
    }

    /**
     * Permission-gate variant, kind 5. function goes to arg6 and the first Supplier to arg0, so
     * here the slots do not follow argument order.
     */
    public ComposableLambda(FeatureGateKey featureGateKey, Function1 function, Supplier supplier, Supplier supplier2, String first, String second, ComposableContent content, int i) {
        this.kind = 5;
        this.arg1 = featureGateKey;
        this.arg6 = function;
        this.arg0 = supplier;
        this.arg2 = supplier2;
        this.arg3 = first;
        this.arg4 = second;
        this.arg5 = content;
        this.changed = i;
    }

    /**
     * Button-row variant, kind 2. function goes to arg6, function2 to arg5 and the Modifier to
     * arg0.
     */
    public ComposableLambda(SharedElementScope scope, ImageFeedViewState viewState, Function1 function, ChatListState chatListState, PaddingValues paddingValues, Modifier modifier, Function2 function2, int i) {
        this.kind = 2;
        this.arg1 = scope;
        this.arg2 = viewState;
        this.arg6 = function;
        this.arg3 = chatListState;
        this.arg4 = paddingValues;
        this.arg0 = modifier;
        this.arg5 = function2;
        this.changed = i;
    }

    /**
     * Image-item variant, kind 4. function sits in arg6 and function2 in arg3, and invoke passes
     * them as ImageItem's third and fourth arguments.
     */
    public ComposableLambda(SharedElementScope scope, ImageFeedItem item, Function1 function, Function2 function2, ImageAsset imageAsset, Function1 function3, Modifier modifier, int i) {
        this.kind = 4;
        this.arg1 = scope;
        this.arg2 = item;
        this.arg6 = function;
        this.arg3 = function2;
        this.arg4 = imageAsset;
        this.arg5 = function3;
        this.arg0 = modifier;
        this.changed = i;
    }

    /**
     * Banner variant, kind 3. Values fill arg1 to arg6 in order and the Modifier goes to arg0.
     */
    public ComposableLambda(SharedElementScope scope, FeedPageState pageState, ImageFeedComponent component, TextFieldCallback callback, MessageState messageState, Supplier supplier, Modifier modifier, int i) {
        this.kind = 3;
        this.arg1 = scope;
        this.arg2 = pageState;
        this.arg3 = component;
        this.arg4 = callback;
        this.arg5 = messageState;
        this.arg6 = supplier;
        this.arg0 = modifier;
        this.changed = i;
    }

    /**
     * Every branch casts obj to Composer and only null-checks obj2 as an Integer, whose value is
     * unused. It then calls its composable with the Composer and converted flags as the last two
     * arguments and returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The same bit-0 forcing happens in each branch. changed itself is never altered,
                // so repeated invocations convert the same value.
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                ContentConfig contentConfig = (ContentConfig) this.arg1;
                ComposeFlagHolder composeFlagHolder = (ComposeFlagHolder) this.arg5;
                Function1 function = (Function1) this.arg6;
                AbstractDecoder.SplitContainerLayout(contentConfig, (Modifier) this.arg0, (ContentState) this.arg2, (FloatArrayFlow) this.arg3, (ContentHandler) this.arg4, composeFlagHolder, function, composer, E);
                return Unit.INSTANCE;
            }
            // This branch calls showVideo on the VideoComposables instance in arg1 rather than
            // through a static helper, with the Modifier from arg0 as its fourth argument.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                ((VideoComposables) this.arg1).showVideo((String) this.arg2, (String) this.arg3, (String) this.arg4, (Modifier) this.arg0, (PlayerConfig) this.arg5, (VideoSettings) this.arg6, composer, E);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                // The casts restore the constructor's argument order: arg6 goes third, arg3 fourth
                // and arg5 seventh.
                ButtonRow.Render((SharedElementScope) this.arg1, (ImageFeedViewState) this.arg2, (Function1) this.arg6, (ChatListState) this.arg3, (PaddingValues) this.arg4, (Modifier) this.arg0, (Function2) this.arg5, composer, E);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                Banners.UpgradeBanner((SharedElementScope) this.arg1, (FeedPageState) this.arg2, (ImageFeedComponent) this.arg3, (TextFieldCallback) this.arg4, (MessageState) this.arg5, (Supplier) this.arg6, (Modifier) this.arg0, composer, E);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                ImageItemKt.ImageItem((SharedElementScope) this.arg1, (ImageFeedItem) this.arg2, (Function1) this.arg6, (Function2) this.arg3, (ImageAsset) this.arg4, (Function1) this.arg5, (Modifier) this.arg0, composer, E);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                ComposableContent content = (ComposableContent) this.arg5;
                // The Suppliers from arg0 and arg2 go third and fourth, the order in which the
                // constructor took them.
                AppHelpers.PermissionGate((FeatureGateKey) this.arg1, (Function1) this.arg6, (Supplier) this.arg0, (Supplier) this.arg2, (String) this.arg3, (String) this.arg4, content, composer, E);
                return Unit.INSTANCE;
            }
            // Reached for kind 6, the only value no case above covers. arg2 and arg5 must be
            // Integer or null, as that constructor declares.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int E = ComposerUtils.updateChangedFlags(this.changed | 1);
                Integer num = (Integer) this.arg5;
                ChartAnimation chartAnimation = (ChartAnimation) this.arg6;
                UiUtils.AnimatedBarChart((Modifier) this.arg0, (ThemeTokens) this.arg1, (Integer) this.arg2, (ChartData) this.arg3, (ColorUtils) this.arg4, num, chartAnimation, composer, E);
                return Unit.INSTANCE;
            }
        }
    }
}

package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.AgentMessage;
import app.chat2.ChatUiItem;
import app.compose.text.FeedbackAnalytics;
import app.richtext.ChatMessageState;
import lambdas.ComposableBlock;
import lambdas.ComposableLambdas;
import modifiers.ModifierBuilder;
import v4.SurfaceContainer;

/**
 * A nonzero visibility renders a surface that wraps a copy of this lambda with visibility 0. That
 * copy draws the content.
 */
public final class ListScreenContent implements Function2 {
    public final boolean action;
    public final boolean buttonColor;
    public final Function1 enabled;
    public final boolean error;
    public final AgentMessage fullUri;
    public final ChatMessageState payload;
    public final boolean showError;
    public final ChatUiItem usageBaseUrl;
    // Selects which branch invoke() takes.
    public final int visibility;

    /**
     * The last parameter selects the branch. settings3 goes to error and error2 goes to showError.
     */
    public ListScreenContent(ChatMessageState padding, AgentMessage button, boolean k8sConfigMapWrapper4, boolean button2, ChatUiItem enabled2, Function1 settings2, boolean settings3, boolean error2, int k8sConfigMapWrapper2) {
        this.visibility = k8sConfigMapWrapper2;
        this.payload = padding;
        this.fullUri = button;
        this.action = k8sConfigMapWrapper4;
        this.buttonColor = button2;
        this.usageBaseUrl = enabled2;
        this.enabled = settings2;
        this.error = settings3;
        this.showError = error2;
    }

    @Override
    public final Object invoke(Object obj, Object arguments1) {
        Composer composer = (Composer) obj;
        int visibility2 = this.visibility;
        if (visibility2 != 0) {
            // Skipping happens only when the low two bits equal 2 and the composer is skipping.
            // Otherwise the body always runs.
            if ((((Number) arguments1).intValue() & 3) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            boolean padding = this.showError;
            boolean count = this.error;
            ChatMessageState pageCount = this.payload;
            AgentMessage pageSize = this.fullUri;
            boolean mode = this.action;
            boolean pageCount2 = this.buttonColor;
            ChatUiItem negativeConfig = this.usageBaseUrl;
            Function1 positiveConfig = this.enabled;
            // The nested instance is built with visibility 0 so it takes the content branch and
            // does not nest again. For example, visibility 1 produces exactly one surface level.
            SurfaceContainer.render(null,
                    ComposableLambdas.composableLambda(1667534221, new ListScreenContent(pageCount, pageSize, mode, pageCount2, negativeConfig, positiveConfig,
                            count, padding, 0), composer), composer, 48,
                    1);
        } else {
            if ((((Number) arguments1).intValue() & 3) == 2) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            // This modifier is built with 1.0F and is passed as the first argument of
            // FeedbackAnalytics.render.
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.d(ModifierBuilder.INSTANCE, 1.0F);
            boolean padding2 = this.showError;
            boolean fullUri2 = this.error;
            AgentMessage arguments2 = this.fullUri;
            boolean referenceCount = this.action;
            boolean shortcutWidth2 = this.buttonColor;
            ChatUiItem enabled3 = this.usageBaseUrl;
            Function1 settings2 = this.enabled;
            // ItemContent receives everything except payload, which is passed to
            // FeedbackAnalytics.render instead.
            ComposableBlock enabled4 = ComposableLambdas.composableLambda(-478291048, new ItemContent(arguments2, referenceCount, shortcutWidth2, enabled3, settings2, fullUri2, padding2), composer);
            FeedbackAnalytics.render(fillModifier, this.payload, enabled4, composer, 390, 0);
        }
        return Unit.INSTANCE;
    }
}

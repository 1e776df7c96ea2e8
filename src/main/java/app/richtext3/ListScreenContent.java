/*
 * Composable body used in two stages for a chat list item. A non-zero visibility renders a
 * SurfaceContainer whose content is a new ListScreenContent with visibility 0 and the same
 * captured values. That inner instance fills the width and calls ChatViewModel.ComposableContent
 * with the message state and an ItemContent lambda built from the other values. Each stage returns
 * early when the low two bits of the Integer are 2 and the composer is skipping.
 */
package app.richtext3;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.AgentMessage;
import app.chat2.ChatUiItem;
import app.richtext.ChatMessageState;
import app.richtext.ChatViewModel;
import v4.SurfaceContainer;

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
     * Parameter names do not match the fields. settings3, the seventh argument, goes to error, and
     * error2, the eighth, goes to showError. The last argument becomes visibility.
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
        // Any non-zero value, not only 1, takes the outer SurfaceContainer branch.
        if (visibility2 != 0) {
            if ((((Number) arguments1).intValue() & 3) == 2) {
                Composer composerImpl = composer;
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
            // The nested instance gets 0 for visibility, so it takes the else branch. error and
            // showError are passed as the seventh and eighth arguments, the same positions the
            // constructor reads them from, so both flags keep their places.
            SurfaceContainer.render(null,
                    ComposableLambdaKt.rememberComposableLambda(1667534221, true, new ListScreenContent(pageCount, pageSize, mode, pageCount2, negativeConfig, positiveConfig,
                            count, padding, 0), composer, 0), composer, 48,
                    1);
        } else {
            if ((((Number) arguments1).intValue() & 3) == 2) {
                Composer composerImpl = composer;
                if (composerImpl.getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
            }
            // Fraction 1.0 fills the full available width.
            Modifier fillModifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            boolean padding2 = this.showError;
            boolean fullUri2 = this.error;
            AgentMessage arguments2 = this.fullUri;
            boolean referenceCount = this.action;
            boolean shortcutWidth2 = this.buttonColor;
            ChatUiItem enabled3 = this.usageBaseUrl;
            Function1 settings2 = this.enabled;
            // ItemContent receives every captured value except payload, which goes directly to
            // ComposableContent.
            ComposableLambda enabled4 = ComposableLambdaKt.rememberComposableLambda(-478291048, true, new ItemContent(arguments2, referenceCount, shortcutWidth2, enabled3, settings2, fullUri2, padding2), composer, 0);
            ChatViewModel.ComposableContent(fillModifier, this.payload, enabled4, composer, 390, 0);
        }
        return Unit.INSTANCE;
    }
}

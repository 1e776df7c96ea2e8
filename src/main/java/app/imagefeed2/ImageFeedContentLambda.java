/*
 * A recomposition lambda that calls a helper composable again for a home pager component. Kinds 0
 * and 1 call ConversationEventHandler, and any other kind calls AnimatedTitle. Each call passes
 * the stored flags ORed with 1 through W2.z_2.E.
 */
package app.imagefeed2;

import androidx.compose.runtime.Composer;

import app.grok.compose.GrokComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageFeedContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final HomePagerComponent component;

    public ImageFeedContentLambda(HomePagerComponent homePagerComponent, int i, int i2) {
        this.kind = i2;
        this.component = homePagerComponent;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i3 = this.changed;
        int i4 = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i4) {
            case 0:
                GrokComposeHelpers.ConversationEventHandler(this.component, composer, W2.z_2.E(i3 | 1));
                return Unit.INSTANCE;
            case 1:
                GrokComposeHelpers.ConversationEventHandler(this.component, composer, W2.z_2.E(i3 | 1));
                return Unit.INSTANCE;
            default:
                GrokComposeHelpers.AnimatedTitle(this.component, composer, W2.z_2.E(i3 | 1));
                return Unit.INSTANCE;
        }
    }
}

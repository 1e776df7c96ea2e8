/*
 * A deferred action bound to a home pager component and chosen by a kind code. Kinds 0 and 1
 * refresh the feed, passing 0 or 1 to refreshFeed. Kind 2 builds the tab list from the component's
 * arguments. Any other kind behaves like kind 0.
 */
package app.imagefeed2;

import app.data.ArrayUtils;
import functions.Supplier;
import app.grok.compose.ImageFeedTabs;

import java.util.List;

import kotlin.Unit;

public final class ImageFeedAction implements Supplier {
    public final int kind;
    public final HomePagerComponent component;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        HomePagerComponent homePagerComponent = component;
        switch (kind) {
            case 0:
                ImageFeedContent.refreshFeed(homePagerComponent, 0);
                return unit;
            case 1:
                ImageFeedContent.refreshFeed(homePagerComponent, 1);
                return unit;
            case 2:
                String conversationId = homePagerComponent.args.conversationId;
                // The list order puts the chat tab for the current conversation at position 0 and
                // the image feed at position 1.
                List listOf = ArrayUtils.listOf(new ImageFeedType[]{new ChatTab(conversationId), ImageFeed.INSTANCE});
                int tabIndex = homePagerComponent.args.tabIndex;
                // The tab index is taken from the component's arguments as it is, and is not
                // checked against the two-element list.
                return new ImageFeedTabs(tabIndex, listOf);
            default:
                ImageFeedContent.refreshFeed(homePagerComponent, 0);
                return unit;
        }
    }

    public ImageFeedAction(HomePagerComponent homePagerComponent, int i) {
        this.kind = i;
        this.component = homePagerComponent;
    }
}

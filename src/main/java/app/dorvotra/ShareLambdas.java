/*
 * Builds ComposableBlock wrappers around the ShareActionLambda instances once, when the class is
 * initialized, and publishes the share and continue blocks as static fields.
 */
package app.dorvotra;

import lambdas.ComposableBlock;

public abstract class ShareLambdas {
    public static final ComposableBlock continueComposable;
    public static final ComposableBlock shareComposable;

    static {
        ShareActionLambda what = ShareActionLambda.shareInstance;
        shareComposable = new ComposableBlock(941615039, what, false);
        ShareActionLambda what2 = ShareActionLambda.continueInstance;
        continueComposable = new ComposableBlock(-482404764, what2, false);
        ConversationDefaults what3 = ConversationDefaults.thirdContent;
        new ComposableBlock(270626376, what3, false);
        ConversationDefaults what4 = ConversationDefaults.secondContent;
        new ComposableBlock(10061812, what4, false);
        ConversationDefaults what5 = ConversationDefaults.firstContent;
        new ComposableBlock(-251650304, what5, false);
    }
}

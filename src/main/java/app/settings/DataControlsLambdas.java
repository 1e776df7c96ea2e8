/*
 * Builds composable lambdas for the three data-controls screen labels once, at class
 * initialization.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DataControlsLambdas {

    public static final ComposableLambdaImpl deleteAccount;
    public static final ComposableLambdaImpl deleteAllConversations;
    public static final ComposableLambdaImpl grokDataControls;

    static {
        DataControlsContent grokDataControlsContent = DataControlsContent.DATA_CONTROLS;
        grokDataControls = new ComposableLambdaImpl(1060598078, false, grokDataControlsContent);
        DataControlsContent deleteAllConversationsContent = DataControlsContent.DELETE_ALL_CONVERSATIONS;
        deleteAllConversations = new ComposableLambdaImpl(1591600255, false, deleteAllConversationsContent);
        DataControlsContent deleteAccountContent = DataControlsContent.DELETE_ACCOUNT;
        deleteAccount = new ComposableLambdaImpl(854675624, false, deleteAccountContent);
    }
}

package app.settings;

import e3.d_2;

/**
 * Builds three wrappers once at class load. Each wraps a shared DataControlsContent constant under
 * its own fixed key.
 */
public abstract class DataControlsLambdas {

    public static final d_2 deleteAccount;
    public static final d_2 deleteAllConversations;
    public static final d_2 grokDataControls;

    static {
        DataControlsContent grokDataControlsContent = DataControlsContent.DATA_CONTROLS;
        grokDataControls = new d_2(1060598078, grokDataControlsContent, false);
        DataControlsContent deleteAllConversationsContent = DataControlsContent.DELETE_ALL_CONVERSATIONS;
        deleteAllConversations = new d_2(1591600255, deleteAllConversationsContent, false);
        DataControlsContent deleteAccountContent = DataControlsContent.DELETE_ACCOUNT;
        deleteAccount = new d_2(854675624, deleteAccountContent, false);
    }
}

package app.settings;

import e3.d_2;

/**
 * Wrappers for the two delete confirmation prompts. Titles render with title4 and descriptions
 * with body.
 */
public abstract class DeleteAccountLambdas {

    public static final d_2 deleteAccountPromptDescription;
    public static final d_2 deleteAccountPromptTitle;
    public static final d_2 deleteAllConversationsPromptDescription;
    public static final d_2 deleteAllConversationsPromptTitle;

    static {
        DataControlsContent allConversationsTitleContent = DataControlsContent.DELETE_ALL_CONVERSATIONS_PROMPT_TITLE;
        deleteAllConversationsPromptTitle = new d_2(-356849023, allConversationsTitleContent, false);
        // This constant has index 6, so DataControlsContent.invoke renders it through its default
        // branch.
        DataControlsContent allConversationsDescriptionContent = DataControlsContent.DELETE_ALL_CONVERSATIONS_PROMPT_DESCRIPTION;
        deleteAllConversationsPromptDescription = new d_2(1666650528, allConversationsDescriptionContent, false);
        DataControlsContent accountTitleContent = DataControlsContent.DELETE_ACCOUNT_PROMPT_TITLE;
        deleteAccountPromptTitle = new d_2(1616899489, accountTitleContent, false);
        DataControlsContent accountDescriptionContent = DataControlsContent.DELETE_ACCOUNT_PROMPT_DESCRIPTION;
        deleteAccountPromptDescription = new d_2(-1878493278, accountDescriptionContent, false);
    }
}

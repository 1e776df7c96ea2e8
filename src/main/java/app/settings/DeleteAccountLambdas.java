/*
 * Creates, at class initialization, four composable lambdas for the delete-prompt titles and
 * descriptions. Each wraps a shared DataControlsContent instance.
 */
package app.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DeleteAccountLambdas {

    public static final ComposableLambdaImpl deleteAccountPromptDescription;
    public static final ComposableLambdaImpl deleteAccountPromptTitle;
    public static final ComposableLambdaImpl deleteAllConversationsPromptDescription;
    public static final ComposableLambdaImpl deleteAllConversationsPromptTitle;

    static {
        DataControlsContent allConversationsTitleContent = DataControlsContent.DELETE_ALL_CONVERSATIONS_PROMPT_TITLE;
        deleteAllConversationsPromptTitle = new ComposableLambdaImpl(-356849023, false, allConversationsTitleContent);
        DataControlsContent allConversationsDescriptionContent = DataControlsContent.DELETE_ALL_CONVERSATIONS_PROMPT_DESCRIPTION;
        deleteAllConversationsPromptDescription = new ComposableLambdaImpl(1666650528, false, allConversationsDescriptionContent);
        DataControlsContent accountTitleContent = DataControlsContent.DELETE_ACCOUNT_PROMPT_TITLE;
        deleteAccountPromptTitle = new ComposableLambdaImpl(1616899489, false, accountTitleContent);
        DataControlsContent accountDescriptionContent = DataControlsContent.DELETE_ACCOUNT_PROMPT_DESCRIPTION;
        deleteAccountPromptDescription = new ComposableLambdaImpl(-1878493278, false, accountDescriptionContent);
    }
}

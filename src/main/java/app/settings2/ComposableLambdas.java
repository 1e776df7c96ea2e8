/*
 * Builds a fixed table of fifteen Compose lambda wrappers, each pairing its own integer key with
 * one of the shared content functions from SettingsComposables or ConversationDefaults. The table
 * is filled once in the static initializer when the class is first loaded, so every field is
 * non-null from then on and shared by all callers. Consumers read the fields directly;
 * ConditionalContent, for one, passes lambda1 as a content argument of its settings layout call.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Abstract and without constructors or methods of its own, so it exists only to hold the static
 * fields.
 */
public abstract class ComposableLambdas {
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // The field suffix does not follow the kind of the wrapped function: lambda1 wraps
        // settingsTitle (kind 4) while lambda4 wraps tintedIcon (kind 0), so check the assignment
        // here rather than inferring it from the number.
        SettingsComposables settingsComposables = SettingsComposables.settingsTitle;
        lambda1 = new ComposableLambda(1389566549, settingsComposables, false);
        lambda2 = new ComposableLambda(1696723119, SettingsComposables.highlightedIcon, false);
        lambda3 = new ComposableLambda(1346539800, SettingsComposables.manageSubscription, false);
        lambda4 = new ComposableLambda(-359589802, SettingsComposables.tintedIcon, false);
        lambda5 = new ComposableLambda(-645566596, ConversationDefaults.headerLambda, false);
        lambda6 = new ComposableLambda(-1631148443, ConversationDefaults.bodyLambda, false);
        lambda7 = new ComposableLambda(-1376759036, ConversationDefaults.titleLambda, false);
        lambda8 = new ComposableLambda(1387178743, ConversationDefaults.footerLambda, false);
        lambda9 = new ComposableLambda(-1661812448, ConversationDefaults.iconLambda, false);
        lambda10 = new ComposableLambda(1342765851, SettingsComposables.plainIcon, false);
        lambda11 = new ComposableLambda(-1971132213, ConversationDefaults.actionLambda, false);
        lambda12 = new ComposableLambda(-1557505700, ConversationDefaults.emptyLambda, false);
        lambda13 = new ComposableLambda(592507059, ConversationDefaults.errorLambda, false);
        lambda14 = new ComposableLambda(-904884387, SettingsComposables.themedIcon, false);
        lambda15 = new ComposableLambda(671721389, ConversationDefaults.loadingLambda, false);
    }
}

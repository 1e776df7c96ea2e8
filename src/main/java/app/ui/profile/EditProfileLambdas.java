/*
 * Creates six shared composable lambdas once, at class initialisation, each with a fixed key and
 * tracking off. Four wrap the EditFieldLambda instances for the title, first name, last name and
 * birth date, and two wrap the ContentContext instances. Callers reuse these fields instead of
 * building lambdas inline.
 */
package app.ui.profile;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EditProfileLambdas {
    public static final ComposableLambdaImpl titleLambda;
    public static final ComposableLambdaImpl firstNameLambda;
    public static final ComposableLambdaImpl lastNameLambda;
    public static final ComposableLambdaImpl birthDateLambda;
    public static final ComposableLambdaImpl secondContextLambda;
    public static final ComposableLambdaImpl firstContextLambda;

    static {
        titleLambda = new ComposableLambdaImpl(1091513530, false, EditFieldLambda.TITLE);
        firstNameLambda = new ComposableLambdaImpl(-549770718, false, EditFieldLambda.FIRST_NAME);
        lastNameLambda = new ComposableLambdaImpl(-1255082293, false, EditFieldLambda.LAST_NAME);
        birthDateLambda = new ComposableLambdaImpl(-376802575, false, EditFieldLambda.BIRTH_DATE);
        secondContextLambda = new ComposableLambdaImpl(-1623954821, false, ContentContext.SECOND);
        firstContextLambda = new ComposableLambdaImpl(-1279126659, false, ContentContext.FIRST);
    }
}

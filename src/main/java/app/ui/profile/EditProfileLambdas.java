package app.ui.profile;

public abstract class EditProfileLambdas {
    public static final e3.d_2 titleLambda;
    public static final e3.d_2 firstNameLambda;
    public static final e3.d_2 lastNameLambda;
    public static final e3.d_2 birthDateLambda;
    public static final e3.d_2 secondContextLambda;
    public static final e3.d_2 firstContextLambda;

    static {
        titleLambda = new e3.d_2(1091513530, EditFieldLambda.TITLE, false);
        firstNameLambda = new e3.d_2(-549770718, EditFieldLambda.FIRST_NAME, false);
        lastNameLambda = new e3.d_2(-1255082293, EditFieldLambda.LAST_NAME, false);
        birthDateLambda = new e3.d_2(-376802575, EditFieldLambda.BIRTH_DATE, false);
        secondContextLambda = new e3.d_2(-1623954821, ContentContext.SECOND, false);
        firstContextLambda = new e3.d_2(-1279126659, ContentContext.FIRST, false);
    }
}

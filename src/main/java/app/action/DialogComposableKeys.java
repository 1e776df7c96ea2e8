package app.action;

public abstract class DialogComposableKeys {
    public static final e3.d_2 key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.DIALOG_CONTENT;
        // Wraps ColorKeyLambda.DIALOG_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(-940457682, colorLambda, false);
    }
}

package app.action;

public abstract class AppComposableKeys {
    public static final e3.d_2 key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.APP_CONTENT;
        // Wraps ColorKeyLambda.APP_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(215369627, colorLambda, false);
    }
}

package app.action;

public abstract class HeaderComposableKeys {
    public static final e3.d_2 key;

    static {
        ColorKeyLambda colorLambda = ColorKeyLambda.HEADER_CONTENT;
        // Wraps ColorKeyLambda.HEADER_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(-165012119, colorLambda, false);
    }
}

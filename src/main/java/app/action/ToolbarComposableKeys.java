package app.action;

public abstract class ToolbarComposableKeys {
    public static final e3.d_2 key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.TOOLBAR_CONTENT;
        // Wraps StyleKeyLambda.TOOLBAR_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(863093530, styleLambda, false);
    }
}

package app.action;

public abstract class FooterComposableKeys {
    public static final e3.d_2 key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.FOOTER_CONTENT;
        // Wraps StyleKeyLambda.FOOTER_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(-970215222, styleLambda, false);
    }
}

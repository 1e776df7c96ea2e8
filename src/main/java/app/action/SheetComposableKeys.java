package app.action;

public abstract class SheetComposableKeys {
    public static final e3.d_2 key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.SHEET_CONTENT;
        // Wraps StyleKeyLambda.SHEET_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(-1567533225, styleLambda, false);
    }
}

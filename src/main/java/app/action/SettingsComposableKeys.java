package app.action;

public abstract class SettingsComposableKeys {
    public static final e3.d_2 key;

    static {
        StyleKeyLambda styleLambda = StyleKeyLambda.SETTINGS_CONTENT;
        // Wraps StyleKeyLambda.SETTINGS_CONTENT; built once at class initialization, then shared.
        key = new e3.d_2(-1886784464, styleLambda, false);
    }
}

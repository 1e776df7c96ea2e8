package app.intercom.ui;

public abstract class TextColorKeys {
    public static final e3.d_2 textColorKey;

    static {
        TextColorContent lambda = TextColorContent.CONTENT;
        // textColorKey wraps the CONTENT instance, built once at class initialization.
        textColorKey = new e3.d_2(1518855363, lambda, false);
        TextColorContent skipLambda = TextColorContent.SKIP_CONTENT;
        new e3.d_2(83346483, skipLambda, false);
    }
}

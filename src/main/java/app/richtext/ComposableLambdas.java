package app.richtext;

/**
 * Both constants are built once when the class loads and pair a fixed key with a StyledTextContent
 * instance.
 */
public abstract class ComposableLambdas {
    public static final e3.d_2 primaryLambda = new e3.d_2(-1043646241, StyledTextContent.TextStyleInstance, false);
    public static final e3.d_2 secondaryLambda = new e3.d_2(1152736550, StyledTextContent.ColorInstance, false);
}

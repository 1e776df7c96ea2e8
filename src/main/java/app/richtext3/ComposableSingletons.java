package app.richtext3;

import lambdas.ComposableBlock;

/**
 * A static field holds one shared block around ThemeContentLambda.instance.
 */
public abstract class ComposableSingletons {
    public static final ComposableBlock lambda = new ComposableBlock(
            1007076393, ThemeContentLambda.instance, false);
}

/*
 * Builds thirteen shared ComposableLambda constants once, in the static initializer, and exposes
 * them as public static final fields. The first one wraps the value returned by
 * PurchaseButtonContentKt.getPurchaseButtonContent(). Each of the other twelve wraps one
 * FeatureListItem constant, and FEATURE_ITEM_0 through FEATURE_ITEM_11 are each used exactly once.
 */
package app.billing;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons {
    /**
     * Fields are declared in the text order of their names (lambda1, lambda10 to lambda13, then
     * lambda2 to lambda9), but the initializer assigns them in numeric order. Either order works
     * because the static block finishes before any other class can read a field.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    static {
        // This runs once, when the class is first initialized, for example on the first read of
        // any lambda field. Every later read gets the same wrapped object.
        Object purchaseButtonContent = PurchaseButtonContentKt.getPurchaseButtonContent();
        // Each ComposableLambdaImpl gets its own integer key, and the thirteen keys here are all
        // distinct. Every call passes false as the second argument.
        lambda1 = new ComposableLambdaImpl(-1505197022, false, purchaseButtonContent);

        // Field numbers do not follow item numbers: lambda2 wraps FEATURE_ITEM_8 and lambda7 wraps
        // FEATURE_ITEM_0. To find the lambda for an item, read these assignments rather than
        // relying on the field name.
        FeatureListItem featureListItem = FeatureListItem.FEATURE_ITEM_8;
        lambda2 = new ComposableLambdaImpl(323798162, false, featureListItem);

        FeatureListItem featureListItem2 = FeatureListItem.FEATURE_ITEM_9;
        lambda3 = new ComposableLambdaImpl(369188567, false, featureListItem2);

        FeatureListItem featureListItem3 = FeatureListItem.FEATURE_ITEM_4;
        lambda4 = new ComposableLambdaImpl(-220089216, false, featureListItem3);
        FeatureListItem featureListItem4 = FeatureListItem.FEATURE_ITEM_3;
        lambda5 = new ComposableLambdaImpl(-1962313057, false, featureListItem4);

        FeatureListItem featureListItem5 = FeatureListItem.FEATURE_ITEM_10;
        lambda6 = new ComposableLambdaImpl(590430398, false, featureListItem5);
        FeatureListItem featureListItem6 = FeatureListItem.FEATURE_ITEM_0;
        lambda7 = new ComposableLambdaImpl(-1151793443, false, featureListItem6);

        FeatureListItem featureListItem7 = FeatureListItem.FEATURE_ITEM_5;
        lambda8 = new ComposableLambdaImpl(-809407218, false, featureListItem7);

        FeatureListItem featureListItem8 = FeatureListItem.FEATURE_ITEM_2;
        lambda9 = new ComposableLambdaImpl(-169673609, false, featureListItem8);
        FeatureListItem featureListItem9 = FeatureListItem.FEATURE_ITEM_11;

        lambda10 = new ComposableLambdaImpl(590460630, false, featureListItem9);
        FeatureListItem featureListItem10 = FeatureListItem.FEATURE_ITEM_6;
        lambda11 = new ComposableLambdaImpl(1350594869, false, featureListItem10);

        FeatureListItem featureListItem11 = FeatureListItem.FEATURE_ITEM_7;
        lambda12 = new ComposableLambdaImpl(2110729108, false, featureListItem11);
        FeatureListItem featureListItem12 = FeatureListItem.FEATURE_ITEM_1;

        lambda13 = new ComposableLambdaImpl(-1424103949, false, featureListItem12);
    }
}

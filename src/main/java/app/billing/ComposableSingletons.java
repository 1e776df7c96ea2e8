package app.billing;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * All fields are built once in the static initializer when the class is first loaded, and every
 * caller shares the same instances.
 */
public abstract class ComposableSingletons {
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
        // Each lambda gets its own integer key, a content object and false. No two keys here are
        // equal.
        PurchaseButtonContent purchaseButtonContent = PurchaseButtonContent.INSTANCE;
        lambda1 = new ComposableLambda(-1505197022, purchaseButtonContent, false);

        // Field numbers do not follow the FEATURE_ITEM numbers: lambda2 holds FEATURE_ITEM_8 and
        // lambda7 holds FEATURE_ITEM_0. Each of FEATURE_ITEM_0 to FEATURE_ITEM_11 is used exactly
        // once, so match fields by name, not by index.
        FeatureListItem featureListItem = FeatureListItem.FEATURE_ITEM_8;
        lambda2 = new ComposableLambda(323798162, featureListItem, false);

        FeatureListItem featureListItem2 = FeatureListItem.FEATURE_ITEM_9;
        lambda3 = new ComposableLambda(369188567, featureListItem2, false);

        FeatureListItem featureListItem3 = FeatureListItem.FEATURE_ITEM_4;
        lambda4 = new ComposableLambda(-220089216, featureListItem3, false);
        FeatureListItem featureListItem4 = FeatureListItem.FEATURE_ITEM_3;
        lambda5 = new ComposableLambda(-1962313057, featureListItem4, false);

        FeatureListItem featureListItem5 = FeatureListItem.FEATURE_ITEM_10;
        lambda6 = new ComposableLambda(590430398, featureListItem5, false);
        FeatureListItem featureListItem6 = FeatureListItem.FEATURE_ITEM_0;
        lambda7 = new ComposableLambda(-1151793443, featureListItem6, false);

        FeatureListItem featureListItem7 = FeatureListItem.FEATURE_ITEM_5;
        lambda8 = new ComposableLambda(-809407218, featureListItem7, false);

        FeatureListItem featureListItem8 = FeatureListItem.FEATURE_ITEM_2;
        lambda9 = new ComposableLambda(-169673609, featureListItem8, false);
        FeatureListItem featureListItem9 = FeatureListItem.FEATURE_ITEM_11;

        lambda10 = new ComposableLambda(590460630, featureListItem9, false);
        FeatureListItem featureListItem10 = FeatureListItem.FEATURE_ITEM_6;
        lambda11 = new ComposableLambda(1350594869, featureListItem10, false);

        FeatureListItem featureListItem11 = FeatureListItem.FEATURE_ITEM_7;
        lambda12 = new ComposableLambda(2110729108, featureListItem11, false);
        FeatureListItem featureListItem12 = FeatureListItem.FEATURE_ITEM_1;

        lambda13 = new ComposableLambda(-1424103949, featureListItem12, false);
    }
}

/*
 * Holds one shared composable lambda wrapping PagerContent, created once at class load.
 */
package app.imagefeed2;

public abstract class ImageFeedComposables {
    public static final e3.d_2 feedLambda;

    static {
        PagerContent pagerContent = PagerContent.INSTANCE;
        feedLambda = new e3.d_2(-1939778265, pagerContent, false);
    }
}

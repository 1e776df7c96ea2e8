package app.home.ui;

public abstract class MediaLibraryLambdaHolder {
    /**
     * emptyComposable wraps kind 2, which draws the media library title, while
     * mediaLibraryComposable wraps kind 1, which draws nothing.
     */
    public static final e3.d_2 emptyComposable = new e3.d_2(2070159406, ComposableLambdaFactory.mediaLibraryContent, false);
    public static final e3.d_2 mediaLibraryComposable = new e3.d_2(-251642512, ComposableLambdaFactory.emptyContent, false);
}

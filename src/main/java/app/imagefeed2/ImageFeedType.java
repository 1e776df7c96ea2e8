/*
 * The marker type for home pager pages, with PageSerializers exposed as its companion.
 */
package app.imagefeed2;

import app.serialization.WithSerializer;

@WithSerializer
public interface ImageFeedType {
    public static final PageSerializers Companion = PageSerializers.INSTANCE;
}

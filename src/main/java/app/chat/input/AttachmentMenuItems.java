/*
 * Holds one composable lambda per attachment menu row, each wrapping the matching shared
 * AttachmentMenuItem instance under its own fixed integer key.
 */
package app.chat.input;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AttachmentMenuItems {
    public static final ComposableLambdaImpl camera = new ComposableLambdaImpl(557143029, false, AttachmentMenuItem.CAMERA);

    public static final ComposableLambdaImpl photos = new ComposableLambdaImpl(-1274875055, false, AttachmentMenuItem.PHOTOS);

    public static final ComposableLambdaImpl files = new ComposableLambdaImpl(-2085649461, false, AttachmentMenuItem.FILES);
}

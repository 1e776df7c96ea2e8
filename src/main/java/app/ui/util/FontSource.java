package app.ui.util;

import java.lang.Character.UnicodeBlock;

/**
 * A font resource that covers some Unicode blocks.
 */
public interface FontSource {
    Object getSelf();

    String getFontPath();

    UnicodeBlock[] getUnicodeBlocks();
}

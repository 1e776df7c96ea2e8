/*
 * Supplies the path of a font definition resource and the Greek and Greek Extended Unicode blocks
 * it covers, and returns itself as the underlying object.
 */
package app.fonts;

import app.ui.util.FontSource;

import java.lang.Character.UnicodeBlock;

public class GreekFontSource implements FontSource {

    @Override
    public final Object getSelf() {
        return this;
    }

    @Override
    public final String getFontPath() {
        return "fonts/language_greek.xml";
    }

    @Override
    public final UnicodeBlock[] getUnicodeBlocks() {
        return new UnicodeBlock[]{UnicodeBlock.GREEK, UnicodeBlock.GREEK_EXTENDED};
    }
}

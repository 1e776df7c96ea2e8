/*
 * Holds one final, initially empty, untyped ArrayList of items.
 */
package app.richtext;

import java.util.ArrayList;

public final class ItemList {
    public final ArrayList items = new ArrayList();
}

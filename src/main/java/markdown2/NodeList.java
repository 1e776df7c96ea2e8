/*
 * An ordered, mutable list of parsed nodes, with helpers to flatten blocks into it, query it by
 * class, join its text and gather its source ranges. describeTypes, containsType, findType and
 * findAllOfType cast items to LocalGalleryState, while toText and collectRanges cast them to
 * TextSlice. Every item must therefore be castable to whatever the called method expects, or that
 * call throws ClassCastException.
 */
package markdown2;

import blocks.Block;
import blocks.BlockGroup;
import blocks.LeafBlock;

import kotlin.NoWhenBranchMatchedException;

import gallery.LocalGalleryState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.commonmark.node.SourceSpan;

public final class NodeList {
    public final ArrayList items;

    /**
     * type is ignored; the list always starts empty.
     */
    public NodeList(int type) {
        this.items = new ArrayList();
    }

    public NodeList(List list) {
        // Makes a shallow copy, so later adds or removes on either list do not affect the other.
        this.items = new ArrayList(list);
    }

    public static String describeTypes(NodeList nodes) {
        ArrayList arrayList = new ArrayList();
        Iterator it = nodes.items.iterator();
        while (it.hasNext()) {
            arrayList.add(((LocalGalleryState) it.next()).getClass().getSimpleName());
        }
        // An empty list yields an empty string; nodes of classes Foo and Bar give "Foo | Bar".
        return String.join(" | ", arrayList);
    }

    public void addBlock(Block block) {
        // A leaf is added as is. A group is flattened one level, with each child cast to
        // LeafBlock. Any other Block throws g_2 and adds nothing.
        if (block instanceof LeafBlock) {
            this.items.add(block);
            return;
        }
        if (!(block instanceof BlockGroup)) {
            throw new NoWhenBranchMatchedException();
        }
        Iterator it = ((BlockGroup) block).items.iterator();
        while (it.hasNext()) {
            this.items.add((LeafBlock) it.next());
        }
    }

    public boolean containsType(Class type) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            // Uses isAssignableFrom, so subclasses count as matches, unlike findType.
            if (type.isAssignableFrom(((LocalGalleryState) it.next()).getClass())) {
                return true;
            }
        }
        return false;
    }

    public LocalGalleryState findType(Class type) {
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LocalGalleryState node = (LocalGalleryState) it.next();
            // Exact class match only: the first match is returned, subclasses are skipped, and
            // null means nothing matched.
            if (node.getClass() == type) {
                return node;
            }
        }
        return null;
    }

    public ArrayList findAllOfType(Class type) {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            LocalGalleryState node = (LocalGalleryState) it.next();
            if (type.isAssignableFrom(node.getClass())) {
                arrayList.add(node);
            }
        }
        return arrayList;
    }

    public String toText() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.items.size(); i++) {
            // Puts a newline between items but none at the end, so a single item gives its content
            // alone.
            if (i != 0) {
                sb.append('\n');
            }
            sb.append(((TextSlice) this.items.get(i)).content);
        }
        return sb.toString();
    }

    public ArrayList collectRanges() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            SourceSpan charRange = ((TextSlice) it.next()).range;
            // Slices with no range are skipped, so the result can be shorter than items and loses
            // the link to item positions.
            if (charRange != null) {
                arrayList.add(charRange);
            }
        }
        return arrayList;
    }
}

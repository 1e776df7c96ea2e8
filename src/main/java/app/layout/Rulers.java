/*
 * Describes a rectangle by four Ruler edges, either as a named leaf or as a combination of several
 * Rulers. The leaf constructor gives each edge a Ruler with no source. The array constructor
 * builds each edge from the matching edge of every input, wrapping lefts and rights in SumRuler
 * and tops and bottoms in MaxRuler. kind records which form was built and decides what toString
 * prints.
 */
package app.layout;

import java.io.Serializable;

import app.data.ArrayUtils;

import helpers.ComposeNodeReconciler;

public final class Rulers {

    public final int kind;
    /**
     * Holds the description String when kind is 1 and the Rulers array when kind is 0.
     */
    public final Serializable payload;
    public final Ruler left;
    public final Ruler top;
    public final Ruler right;
    public final Ruler bottom;

    public Rulers(String description) {
        kind = 1;
        payload = description;
        left = new Ruler(1, null);
        top = new Ruler(0, null);
        right = new Ruler(1, null);
        bottom = new Ruler(0, null);
    }

    /**
     * An empty array still builds four combined edges, each over zero inputs.
     */
    public Rulers(Rulers[] items) {
        kind = 0;
        payload = items;
        int itemCount = items.length;
        Ruler[] lefts = new Ruler[itemCount];
        for (int i = 0; i < itemCount; i++) {
            // Each input is read back through payload, which holds the same array as items.
            lefts[i] = ((Rulers[]) payload)[i].getLeft();
        }
        SumRuler combinedLeft = new SumRuler(lefts, 0);
        left = new Ruler(1, combinedLeft);
        int topCount = ((Rulers[]) payload).length;
        Ruler[] tops = new Ruler[topCount];
        for (int i = 0; i < topCount; i++) {
            tops[i] = ((Rulers[]) payload)[i].getTop();
        }
        top = new Ruler(0, new MaxRuler(tops, 0));
        int rightCount = ((Rulers[]) payload).length;
        Ruler[] rights = new Ruler[rightCount];
        for (int i = 0; i < rightCount; i++) {
            rights[i] = ((Rulers[]) payload)[i].getRight();
        }
        SumRuler combinedRight = new SumRuler(rights, 1);
        right = new Ruler(1, combinedRight);
        int bottomCount = ((Rulers[]) payload).length;
        Ruler[] bottoms = new Ruler[bottomCount];
        for (int i = 0; i < bottomCount; i++) {
            bottoms[i] = ((Rulers[]) payload)[i].getBottom();
        }
        bottom = new Ruler(0, new MaxRuler(bottoms, 1));
    }

    public final Ruler getLeft() {
        switch (kind) {
            case 0:
                return left;
            default:
                return left;
        }
    }

    public final Ruler getRight() {
        switch (kind) {
            case 0:
                return right;
            default:
                return right;
        }
    }

    public final Ruler getTop() {
        switch (kind) {
            case 0:
                return top;
            default:
                return top;
        }
    }

    public final Ruler getBottom() {
        switch (kind) {
            case 0:
                return bottom;
            default:
                return bottom;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Renders the inputs between "innermostOf(" and ")", using each input's toString.
                return ArrayUtils.joinToString((Rulers[]) payload, null, "innermostOf(", ")", 57);
            default: {
                String s = (String) payload;
                // A named leaf prints as RectRulers(name); a null name falls back to the default
                // Object string.
                return s != null ? ComposeNodeReconciler.concat(')', "RectRulers(", s) : super.toString();
            }
        }
    }
}

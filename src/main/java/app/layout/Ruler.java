/*
 * One edge line a layout can place against: vertical (kind 1) or horizontal (kind 0), either a
 * plain named line (source null) or one computed from other rulers (source).
 */
package app.layout;

public final class Ruler {
    public final int kind;
    public final Object source;

    public Ruler(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}

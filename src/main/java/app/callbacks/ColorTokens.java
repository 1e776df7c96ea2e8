/*
 * Holds a set of colour values as longs, each read once from Palette.color by index when the class
 * is initialised, and offers static getters for four of them.
 */
package app.callbacks;

import palette.Palette;

/**
 * Because the class is abstract it cannot be instantiated directly, and every value is read
 * through a static member.
 */
public abstract class ColorTokens {
    /**
     * Static initialisers run in declaration order on first use of the class, so every
     * Palette.color call happens then; if one throws, the class fails to initialise and later
     * accesses fail as well.
     */
    public static final long primaryColor = Palette.color(29);
    public static final long secondaryColor = Palette.color(31);
    public static final long tertiaryColor = Palette.color(36);
    public static final long backgroundColor = Palette.color(50);
    public static final long surfaceVariantColor = Palette.color(53);
    public static final long onBackgroundColor = Palette.color(52);
    public static final long onPrimaryColor = Palette.color(54);
    public static final long onSecondaryColor = Palette.color(73);
    public static final long surfaceColor = Palette.color(21);
    public static final long outlineColor = Palette.color(22);
    public static final long dividerColor = Palette.color(19);
    public static final long onSurfaceColor = Palette.color(20);
    public static final long placeholderColor = Palette.color(23);
    public static final long textPrimaryColor = Palette.color(92);
    public static final long textSecondaryColor = Palette.color(93);
    public static final long iconColor = Palette.color(122);
    public static final long iconMutedColor = Palette.color(123);
    public static final long linkColor = Palette.color(124);
    public static final long inputColor = Palette.color(66);
    public static final long disabledColor = Palette.color(160);
    public static final long hoverColor = Palette.color(67);
    public static final long pressedColor = Palette.color(112);
    public static final long errorColor = Palette.color(279);
    public static final long warningColor = Palette.color(277);
    public static final long successColor = Palette.color(278);
    public static final long infoColor = Palette.color(61);

    /**
     * The four getters return the same values as their fields, so getDividerColor yields whatever
     * Palette.color(19) returned during initialisation.
     */
    public static final long getDividerColor() {
        return dividerColor;
    }

    public static final long getOnSurfaceColor() {
        return onSurfaceColor;
    }

    public static final long getOutlineColor() {
        return outlineColor;
    }

    public static final long getSurfaceColor() {
        return surfaceColor;
    }
}

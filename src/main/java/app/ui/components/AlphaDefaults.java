/*
 * Shared color constant: ColorUtils.copyWithAlpha applied to defaultColor with 0.4.
 */
package app.ui.components;

import graphics.ColorUtils;

public abstract class AlphaDefaults
{
    public static final long disabledAlpha = ColorUtils.copyWithAlpha(0.4f, graphics.ColorUtils.defaultColor);
}

/*
 * Abstract base holding an icon config and a width, both fixed at construction; each subclass must
 * supply label().
 */
package app.composables;

import app.icons.IconResource;

public abstract class ComponentModel {
    public final IconResource config;
    public final float width;

    public ComponentModel(IconResource config, float width) {
        this.config = config;
        this.width = width;
    }

    public abstract String label();
}

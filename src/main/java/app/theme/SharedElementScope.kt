package app.theme

/** The shared-element transition scope screens are drawn in, so elements can move between screens. */
interface SharedElementScope

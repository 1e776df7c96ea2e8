package app.adapters

/** One entry of a menu. */
class MenuEntry

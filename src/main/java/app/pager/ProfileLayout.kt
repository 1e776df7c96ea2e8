package app.pager

/** The layout state a shared-element body hands to its content. */
interface ProfileLayout

package app.icons

import ai.x.grok.R

/** Icons shared by the controls. */
object IconSet {
    /** No icon: a control given it shows none. */
    @JvmField val empty = IconResource(0, false)

    /** The refresh arrow of the image tab. */
    @JvmField val refresh = IconResource(R.drawable.ic_refresh, false)

    /** A magnifier: a web search. */
    @JvmField val Search = IconResource(R.drawable.ic_search, false)

    /** The mark of any other step. */
    @JvmField val Default = IconResource(R.drawable.ic_sparkle, false)

    /** [Default] under the name the bottom bar uses. */
    @JvmField val DEFAULT = Default

    /** Folds an expanded section. */
    @JvmField val CollapseArrow = IconResource(R.drawable.ic_chevron_up, false)

    /** Unfolds a folded section. */
    @JvmField val ExpandArrow = IconResource(R.drawable.ic_chevron_down, false)

    /** Opens a row's menu (the history rows). */
    @JvmField val menu = IconResource(R.drawable.ic_menu, false)

    /** The main mark (the image feedback's fallback icon; placeholder ic_main). */
    @JvmField val MAIN = IconResource(R.drawable.ic_main, false)

    /** Marks a selected image (placeholder ic_selected). */
    @JvmField val selected = IconResource(R.drawable.ic_selected, false)

    /** The tinted icon of the Intercom text-colour slot (placeholder ic_content). */
    @JvmField val CONTENT_ICON = IconResource(R.drawable.ic_content, false)

    /** The settings rows' icons (placeholders ic_recently_deleted, ic_help, ic_privacy, ic_data_controls, ic_terms, ic_report). */
    @JvmField val ICON_RECENTLY_DELETED = IconResource(R.drawable.ic_recently_deleted, false)
    @JvmField val ICON_HELP_AND_SUPPORT = IconResource(R.drawable.ic_help, false)
    @JvmField val ICON_PRIVACY_POLICY = IconResource(R.drawable.ic_privacy, false)
    @JvmField val ICON_DATA_CONTROLS = IconResource(R.drawable.ic_data_controls, false)
    @JvmField val ICON_TERMS_OF_USE = IconResource(R.drawable.ic_terms, false)
    @JvmField val ICON_REPORT_AN_ISSUE = IconResource(R.drawable.ic_report, false)
    /** The settings screen's icons (SettingsComposables): tinted, themed button, plain button, highlighted (placeholder ic_content). */
    @JvmField val ICON_A = CONTENT_ICON
    @JvmField val ICON_Q = CONTENT_ICON
    @JvmField val ICON_F = CONTENT_ICON
    @JvmField val ICON_C = CONTENT_ICON
}

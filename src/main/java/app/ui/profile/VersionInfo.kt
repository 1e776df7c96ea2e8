package app.ui.profile

/** The user-profile screen's component, as the settings stack holds it. */
interface VersionInfo

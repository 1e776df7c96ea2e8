package app.navigation

/** The app's top-level destinations, pushed on a back stack unless already on top. */
data object HomeConfig

data object SearchConfig

data object SettingsConfig

data object ProfileConfig

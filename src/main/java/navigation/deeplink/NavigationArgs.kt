package navigation.deeplink

/**
 * The arguments a screen is opened with, saved with its navigation config.
 */
interface NavigationArgs

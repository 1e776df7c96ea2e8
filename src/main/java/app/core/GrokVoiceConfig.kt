package app.core

/** The options a navigate call is built with; singleTop reuses the top entry of the same destination. */
class GrokVoiceConfig {
    var singleTop: Boolean = false
}

package app.systembars

/** The system bars one owner asks for: shown or not, and with light (dark-icon) appearance or not. */
data class SystemBarState(val ownerId: String?, val isVisible: Boolean, val isLight: Boolean) {
    /** The state before any owner asked: bars shown, light as given. */
    constructor(isLight: Boolean) : this(null, true, isLight)
}

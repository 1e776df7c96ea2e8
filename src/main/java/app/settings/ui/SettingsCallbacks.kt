package app.settings.ui

/**
 * What the settings screen calls out through (settings2.GrokComponent holds it as its
 * navigationBinding): going back, the three handlers the home pager passes down (the third, a value
 * handler, is the one SettingsCallbackReference kind 6 calls onUpgradeRequested), and the four
 * settings callbacks, in the order the pager builds them.
 */
class SettingsCallbacks(
    val onBack: Function<*>,
    val onThird: Function<*>,
    val onFourth: Function<*>,
    val onUpgradeRequested: Function<*>,
    val onFirstSetting: Function<*>,
    val onSecondSetting: Function<*>,
    val onThirdSetting: Function<*>,
    val onFourthSetting: Function<*>,
) {
    /** What the reset jobs (session cleared) call next: the pager's third and fourth handlers. */
    val onReset: Function<*> get() = onThird
    val onResetAlt: Function<*> get() = onFourth
}

package app.core

/** The name a navigator is registered under in its graph's navigator set. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NavigatorName(val value: String)

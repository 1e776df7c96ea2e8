package app.context

/** The scope a launched job runs in. */
typealias LaunchScope = kotlinx.coroutines.CoroutineScope

package dispatch

/** The application-wide coroutine scope. */
typealias AppCoroutineScope = kotlinx.coroutines.CoroutineScope

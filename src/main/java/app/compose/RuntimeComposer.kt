package app.compose

/** The Compose runtime's composer, under the name hand-written node emitters cast to. */
typealias RuntimeComposer = androidx.compose.runtime.Composer

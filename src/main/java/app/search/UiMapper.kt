package app.search

import kotlinx.coroutines.flow.Flow

/** What the search screen's state also follows: each value of [source] re-emits the current state. */
class UiMapper(val source: Flow<Any?>)

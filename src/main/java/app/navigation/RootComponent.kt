package app.navigation

import com.arkivanov.decompose.Child

/** The root as its callbacks see it: the active home-and-history pager child. */
interface RootComponent {
    val pagerChild: Child.Created<*, *>
}

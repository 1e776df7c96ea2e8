package app.navigation

import com.arkivanov.decompose.router.pages.PagesNavigation as DecomposePagesNavigation

/**
 * The page navigation of a pager (the home-and-history pager, the task pages): a Decompose
 * pages navigation over its page configurations. [flags] is the value the call sites pass for
 * the defaults of the navigation's factory; nothing reads it.
 */
class PagesNavigation(flags: Int) : DecomposePagesNavigation<Any> by DecomposePagesNavigation()

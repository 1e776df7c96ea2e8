package app.grok.homeandhistory

import app.chat.GrokHistoryRootComponent
import app.home.HomeComponent

/** A page of the home-and-history pager; [component] is the page's own component. */
sealed class Child(val component: Any) {
    /** The history page: the history root (history list, settings, tasks). */
    class History(val historyChild: GrokHistoryRootComponent) : Child(historyChild)

    /** The home page. */
    class Home(val dorvoTra: HomeComponent) : Child(dorvoTra)
}

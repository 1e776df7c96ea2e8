package app.grok.homeandhistory

/** A page of the home-and-history pager; saved with ConfigSerializers. */
sealed interface Config

/** The history page. */
data object History : Config

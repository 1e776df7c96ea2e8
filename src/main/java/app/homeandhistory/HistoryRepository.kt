package app.homeandhistory

/** Creates the home-and-history pager child of the root (its component factory). */
interface HistoryRepository

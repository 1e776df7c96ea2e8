package app.grok.homeandhistory

/** The home-and-history pager under the name its callers outside the package use. */
typealias DefaultPagerComponent = DefaultGrokHomeAndHistoryPagerComponent

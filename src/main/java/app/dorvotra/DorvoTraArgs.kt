package app.dorvotra

/** The shared-conversation component's arguments: the pager's shared-conversation slot config. */
typealias DorvoTraArgs = app.grok.homeandhistory.DorvoTraConfig

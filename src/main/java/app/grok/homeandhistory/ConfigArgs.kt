package app.grok.homeandhistory

import navigation.deeplink.GrokDeepLink

/** What the root opens the home-and-history pager with: the link it was started by, if any. */
class ConfigArgs(val link: GrokDeepLink?)

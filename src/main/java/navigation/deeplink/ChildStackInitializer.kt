package navigation.deeplink

/** What the root child stack starts from: the link the app was opened with, or none. */
typealias ChildStackInitializer = GrokDeepLink?

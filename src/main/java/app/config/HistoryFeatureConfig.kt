package app.config

/** The history screen's feature flags (the user graph's grokHistoryFeatures). */
typealias HistoryFeatureConfig = app.chat.list.PinnedChatsFlagLoader

package app.config

/** What the history list takes in its sixth place: the activity graph hands it its media downloader there. */
typealias HistoryFeatureConfig = app.media.MediaDownloader

package imagefeed

/** The image feed component factory's dependencies (the name the activity graph gives them). */
typealias ImageFeedDependencies = app.upload2.ImageFeedComponentDependencies

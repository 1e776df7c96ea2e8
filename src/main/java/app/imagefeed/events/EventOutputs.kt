package app.imagefeed.events

/** The image feed's "retry" event, sent from its failure screen. */
data object EventOutputs

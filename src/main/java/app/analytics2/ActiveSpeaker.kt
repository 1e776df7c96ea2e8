package app.analytics2

/** The declining button of the "tell us more" question, as SatisfactionManager names it. */
typealias ActiveSpeaker = DialogActionListener

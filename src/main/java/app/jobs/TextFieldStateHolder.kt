package app.jobs

/** A text field's state as its prefetch job reads it: prepared first, then its text and cursor go to [sink]. */
interface TextFieldStateHolder {
    /** Where the text and cursor are submitted; none while nothing listens. */
    val sink: Sink?
    val editState: EditState

    suspend fun prepare()

    fun interface Sink {
        fun submit(text: CharSequence, cursor: Int)
    }

    fun interface EditState {
        fun snapshot(): Snapshot
    }

    /** The field's text and cursor offset at one moment. */
    interface Snapshot {
        val text: CharSequence
        val cursor: Int
    }
}

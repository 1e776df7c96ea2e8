package app.handlers

/** Whether a block continues on the next line: [index] where its content resumes, or none. */
class BlockHandler private constructor(@JvmField val index: Int, @JvmField val finished: Boolean) {
    companion object {
        @JvmStatic
        fun none(): BlockHandler = BlockHandler(-1, false)

        @JvmStatic
        fun atIndex(index: Int): BlockHandler = BlockHandler(index, false)

        @JvmStatic
        fun finished(): BlockHandler = BlockHandler(-1, true)
    }
}

package image.loading

/** Wraps a [Map] of tags. */
internal data class Tags(val tags: Map<Class<*>, Any>) {
    companion object {
        /**
         * Shared instance for requests without tags, so none needs its own empty map.
         */
        val EMPTY = Tags(emptyMap())
    }
}

package app.text

/** Fills the {name} placeholders of a pattern (a string resource) with the values put. */
class NamedFormatter(private val pattern: CharSequence) {
    private val values = linkedMapOf<String, CharSequence>()

    fun put(key: String, value: CharSequence): NamedFormatter = apply { values[key] = value }

    fun format(): CharSequence =
        values.entries.fold(pattern.toString()) { text, (key, value) -> text.replace("{$key}", value.toString()) }
}

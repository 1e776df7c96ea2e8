package strings

/** String building of compiled string templates. */
object StringConcat {
    /** Appends value then suffix to builder and gives the whole text. */
    fun appendAndBuild(builder: StringBuilder, value: Int, suffix: String): String =
        builder.append(value).append(suffix).toString()
}

package app.chat.list

import android.content.Context
import java.text.DateFormat
import java.util.Date

/** Formats a history item's time (epoch milliseconds) as a medium date in the default locale. */
class DateFormatter(private val format: DateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)) {
    /** The medium date format the device's settings choose. */
    constructor(context: Context) : this(android.text.format.DateFormat.getMediumDateFormat(context))

    fun format(epochMillis: Long): String = synchronized(format) { format.format(Date(epochMillis)) }
}

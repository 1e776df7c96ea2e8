package app.grok.tasks

import java.time.format.DateTimeFormatter
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/** How task times and dates are written in requests to the tasks service. */
object TaskFormatting {
    /** A result's date and time in the device's medium date and short time style. */
    fun formatDate(dateTime: java.time.LocalDateTime): String =
        DateTimeFormatter.ofLocalizedDateTime(java.time.format.FormatStyle.MEDIUM, java.time.format.FormatStyle.SHORT).format(dateTime)

    /** 24-hour "HH:mm", for example 07:05. */
    fun formatHourMinute(time: LocalTime): String =
        time.hour.toString().padStart(2, '0') + ":" + time.minute.toString().padStart(2, '0')

    /** ISO "yyyy-MM-dd". */
    fun formatWithFormatter(date: LocalDate): String = DateTimeFormatter.ISO_LOCAL_DATE.format(
        java.time.LocalDate.of(date.year, date.monthNumber, date.dayOfMonth),
    )
}

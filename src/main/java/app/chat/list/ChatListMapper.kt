package app.chat.list

import java.time.Instant

/** Turns the service's times into the history lists' date text. */
class ChatListMapper(private val dateFormatter: DateFormatter) {
    fun date(time: Instant?): String? = time?.toEpochMilli()?.let(dateFormatter::format)
}

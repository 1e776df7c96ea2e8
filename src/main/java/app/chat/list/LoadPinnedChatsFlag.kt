package app.chat.list

/** HistoryComponent's name for its flag job: reads once whether tasks are on and stores it in the screen's flag. */
typealias LoadPinnedChatsFlag = FlagUpdateCoroutine

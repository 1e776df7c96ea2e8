package app.chat.list

/** The history screen's feature switches as HistoryComponent names them; [codeRunner]: the tasks entry is shown (tasks are on for this user). */
fun ConfigGroup(codeRunner: Boolean): State = State(codeRunner)

package app.chat.list

/** The history screen's feature switches; [codeRunner]: the tasks entry is shown (tasks are on for this user). */
data class ConfigGroup(val codeRunner: Boolean)

package app.richtext

/** Where rich-text chart content lines up along its axis. */
enum class NotificationPermissionState { Start, End }

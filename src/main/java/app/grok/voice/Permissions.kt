package app.grok.voice

import kotlinx.serialization.Serializable

/** The permissions the voice mode needs, and whether the notification request was dismissed. */
@Serializable(with = PermissionsSerializer::class)
data class Permissions(
    val notificationsEnabled: Boolean = false,
    val recordAudioEnabled: Boolean = false,
    val hasDismissedNotificationPermission: Boolean = false,
) {
    /** The serializer's form: [seenFields] marks which fields were read; unread ones keep their false default. */
    constructor(seenFields: Int, notificationsEnabled: Boolean, recordAudioEnabled: Boolean, hasDismissedNotificationPermission: Boolean) :
        this(notificationsEnabled, recordAudioEnabled, hasDismissedNotificationPermission)
}

package modules

/** The app graph's second module instance; the container takes it and binds nothing from it. */
open class NotificationPermissionState

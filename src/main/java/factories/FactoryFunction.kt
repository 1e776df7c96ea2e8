package factories

import modules.NotificationPermissionState

/** The app graph's second module instance, made by the application ([kind] tells which maker). */
class FactoryFunction(@JvmField val kind: Int) : NotificationPermissionState()

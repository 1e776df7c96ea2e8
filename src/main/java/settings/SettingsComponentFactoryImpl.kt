package settings

import conversation.FiveDependencies

/** The settings component factory over its five sub-factories. */
class SettingsComponentFactoryImpl(@JvmField val dependencies: FiveDependencies)

package upgrade

/** Where the upgrade screen was opened from. */
enum class UpgradeSource { Toolbar, Attachment }

package app.compose

/** A group of source information: its child groups and leaves; null means it holds any value. */
class ConfigGroup(@JvmField val groups: List<Any?>?)

package pager

import app.component.DelegatingFactory
import app.permission.PermissionHolder

/** The root's media pager child helper's factory. */
class MediaPagerChildFactory(@JvmField val dependencies: DelegatingFactory) : PermissionHolder

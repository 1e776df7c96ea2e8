package profileui

import models.ProfileScopeDependencies

/** Creates the profile components that live in the user's scope. */
class ProfileScopeFactory(@JvmField val dependencies: ProfileScopeDependencies)

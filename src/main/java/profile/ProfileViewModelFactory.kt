package profile

/** Creates the profile screen's view models from the user graph's profile bindings. */
class ProfileViewModelFactory(@JvmField val dependencies: ProfileDependencies)

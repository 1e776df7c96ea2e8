package provider

/** A binding the host's component factory asks for an activity or a service. */
typealias ControllerProvider<T> = javax.inject.Provider<T>

package app.camera.provider

/** A provider of one binding the chat controller asks for when it needs it. */
typealias ControllerProvider<T> = javax.inject.Provider<T>

package inject

/** A binding class whose get() builds its object (the switching factories of the user graph). */
interface Factory : javax.inject.Provider<Any>

package modules

/** The app graph's first module instance; the container takes it and binds nothing from it. */
open class DataMissingState

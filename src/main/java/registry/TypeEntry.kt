package registry

/** A component registered for one data type of the image loader. */
interface TypeEntry

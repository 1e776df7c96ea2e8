package loader

/** The image loader that runs a decode. */
interface LoaderHandle

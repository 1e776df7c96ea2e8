package app.image

/** Where generated images are kept. */
interface ImageStore

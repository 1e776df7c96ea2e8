package app.upload2

/** Creates the image detail child of the root (the image detail component factory). */
interface UploadHolder

package payload

/** What the image loader's network layer is built from. */
interface Payload

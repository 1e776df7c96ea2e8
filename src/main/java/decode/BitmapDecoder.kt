package decode

/** Turns fetched bytes into an image; decode answers the drawable and whether it was sampled down. */
interface BitmapDecoder {
    suspend fun decode(): DecodeResult
}

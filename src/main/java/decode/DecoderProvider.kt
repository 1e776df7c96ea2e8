package decode

import fetch.FetchResult
import loader.LoaderHandle
import request.DecodeOptions

/** Picks a decoder for a fetched source, or answers null to leave it to the next provider. */
interface DecoderProvider {
    fun create(result: FetchResult, options: DecodeOptions, loader: LoaderHandle): BitmapDecoder?
}

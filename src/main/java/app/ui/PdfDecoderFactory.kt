/*
 * Returns a Decoder2 over the fetched file, wrapped as a PdfPage, when the result's MIME type ends
 * with "pdf". A missing or different MIME type returns null.
 */
package app.ui

import decode.BitmapDecoder
import decode.DecoderProvider
import fetch.FetchResult
import loader.LoaderHandle
import request.DecodeOptions
import strings.StringUtils

class PdfDecoderFactory : DecoderProvider {

    override fun create(result: FetchResult, options: DecodeOptions, loader: LoaderHandle): BitmapDecoder? {

        val mimeType = result.mimeType()

        return if (mimeType != null && StringUtils.endsWith(mimeType, "pdf", false)) Decoder2(options.context(), PdfPage(result.source().path().toFile())) else null

    }

}

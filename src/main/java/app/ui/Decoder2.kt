package app.ui

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import decode.BitmapDecoder
import decode.DecodeResult

/** Decodes a PDF source to the thumbnail of its first page. */
class Decoder2(val context: Any, val source: Any) : BitmapDecoder {
    override suspend fun decode(): DecodeResult =
        DecodeResult(BitmapDrawable((context as Context).resources, PdfThumbnailGenerator(this).generate()), false)
}

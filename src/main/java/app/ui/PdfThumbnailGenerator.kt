/*
 * Draws a square thumbnail for a PDF file. It opens the file through PdfRenderer, renders page 0
 * into its own bitmap, and scales that onto a translucent square tile with a dark rounded "PDF"
 * badge. The tile edge derives from the page's density-scaled size, capped by the shorter screen
 * side. The descriptor, renderer and page are closed if opening, page opening or rendering fails,
 * and again after drawing completes.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor

class PdfThumbnailGenerator(private val decoder: Decoder2) {

    // Renders the first page centred on a square translucent tile with a "PDF" badge near the bottom
    fun generate(): Bitmap {

        // The casts require decoder.source to be a PdfPage and decoder.context to be a Context.
        val file = (decoder.source as PdfPage).file

        val density = (decoder.context as Context).resources.displayMetrics.density

        val descriptor = ParcelFileDescriptor.open(file, 268435456)

        val renderer = try { PdfRenderer(descriptor) } catch (e: Throwable) { descriptor.close(); throw e }

        val page = try { renderer.openPage(0) } catch (e: Throwable) { renderer.close(); descriptor.close(); throw e }

        // The page size, given in PDF points, is multiplied by screen density to get pixel
        // dimensions.
        val width = (page.width * density).toInt()

        val height = (page.height * density).toInt()

        val displayMetrics = decoder.context.resources.displayMetrics

        var min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)

        val ratio = width.toFloat() / height

        val scaledHeight: Int

        // A page that fits within the shorter screen side keeps its size. Otherwise its longer
        // side is capped at that side. Example with min 1080: a 1700x2200 page has ratio about
        // 0.773 and becomes 834x1080, and a 2200x1700 page becomes 1080x834.
        if (width <= min && height <= min) {

            min = width

            scaledHeight = height

        } else if (ratio > 1.0f) {

            scaledHeight = (min / ratio).toInt()

        } else {

            scaledHeight = min

            min = (min * ratio).toInt()

        }

        // The longer fitted side becomes the square tile edge. The margin is 12% of it and the
        // badge width 26%.
        val max = Math.max(min, scaledHeight)

        val size = max.toDouble()

        val margin = (0.12 * size).toInt()

        val badgeWidth = (0.26 * size).toInt()

        val config = Bitmap.Config.ARGB_8888

        val bitmap = Bitmap.createBitmap(max, max, config)

        val canvas = Canvas(bitmap)

        canvas.drawColor(Color.argb(51, 255, 255, 255))

        val available = (size * 0.76).toInt()

        // The page must fit within 76% of the edge vertically and within the edge minus two
        // margins horizontally. Example with edge 1080: margin 129, available 820, height min(820,
        // 1063) = 820, width 633, left 223, top 129.
        val pageHeight = Math.min(available, ((max - margin * 2) / ratio).toInt())

        val pageWidth = (pageHeight * ratio).toInt()

        val left = (max - pageWidth) / 2

        val top = (available - pageHeight) / 2 + margin

        // The page renders at its full scaled size, and the drawBitmap call below resizes it into
        // the target rectangle.
        val pageBitmap = Bitmap.createBitmap(width, height, config)

        Canvas(pageBitmap).drawColor(-1)

        try {
            page.render(pageBitmap, null, null, 1)
        } catch (e: Throwable) {
            page.close()
            renderer.close()
            descriptor.close()
            throw e
        }

        canvas.drawBitmap(pageBitmap, null, Rect(left, top, pageWidth + left, pageHeight + top), null)

        pageBitmap.recycle()

        val badgeWidthF = badgeWidth.toFloat()

        val paint = Paint()

        paint.color = -1

        paint.textSize = badgeWidthF / 4.0f

        paint.isAntiAlias = true

        val measureText = paint.measureText("PDF")

        val textHeight = paint.descent() - paint.ascent()

        val padding = (16 * density).toInt()

        val badgeHeight = (textHeight + padding * 2).toInt()

        val badgeLeft = (max - badgeWidth) / 2

        // The badge is vertically centred on the line one margin above the tile's bottom edge.
        val badgeBottom = badgeHeight / 2 + (max - margin)

        val badgeTop = badgeBottom - badgeHeight

        val argb = Color.argb(229, 0, 0, 0)

        val radius = badgeHeight / 3.0f

        val badgeLeftF = badgeLeft.toFloat()

        val rectF = RectF(badgeLeftF, badgeTop.toFloat(), (badgeWidth + badgeLeft).toFloat(), badgeBottom.toFloat())

        val paint2 = Paint()

        paint2.color = argb

        paint2.style = Paint.Style.FILL

        canvas.drawRoundRect(rectF, radius, radius, paint2)

        // The text is centred horizontally in the badge. Its baseline sits at badgeTop + padding -
        // ascent, so the glyph tops start one padding below the badge top.
        canvas.drawText("PDF", (badgeWidthF - measureText) / 2 + badgeLeftF, badgeTop + padding - paint.ascent(), paint)

        page.close()

        renderer.close()

        descriptor.close()

        return bitmap

    }

}

package app.collapsing

import media.ImageAsset

/** What the image loader loads for an asset. */
object CollapsingHeaderHelpers {
    /** The asset's remote url, else its local uri. */
    fun resolveLabel(asset: ImageAsset): String? = asset.url ?: asset.uri
}

package labels

import androidx.annotation.StringRes
import app.icons.IconResource

/** An icon with its label: the label's text and the icon's content description as string resources. */
class LabeledIcon(
    @JvmField @StringRes val labelRes: Int,
    @JvmField val icon: IconResource,
    @JvmField @StringRes val contentDescriptionRes: Int,
)

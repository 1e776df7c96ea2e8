// Stands in for coil's ViewTarget (the image loader, not served here).
package imagetarget

import android.view.View

class ViewImageTarget(val view: View)

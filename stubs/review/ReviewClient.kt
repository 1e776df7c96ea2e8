// Stands in for Play in-app review's service client (Google Maven only).
package review

import android.content.Context

class ReviewClient(val context: Context)

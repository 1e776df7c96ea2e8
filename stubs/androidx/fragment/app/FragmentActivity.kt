// Stands in for androidx.fragment.app.FragmentActivity (androidx.fragment, served from Google's Maven only):
// the ComponentActivity that the app's activity and its helpers take; no fragments are hosted.
package androidx.fragment.app

import androidx.activity.ComponentActivity

open class FragmentActivity : ComponentActivity()

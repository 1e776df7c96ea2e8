package app.di

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView
import app.webview.WebViewPool

/**
 * The app's WebViewPool as the chart composables use it: the queued views, and which composition
 * (by key) holds each view taken from the queue.
 */
@Suppress("UNCHECKED_CAST")
class PooledWebViews(private val pool: WebViewPool) {
    val context: Context get() = pool.context
    val webViews: java.util.ArrayDeque<WebView> get() = pool.webViews as java.util.ArrayDeque<WebView>
    val cache: MutableMap<WebView, String> get() = pool.webViewsByKey as MutableMap<WebView, String>

    /**
     * Gives [view] back to the queue when the composition that took it under [key] leaves: its
     * context is set back to the pool's, so the view keeps no activity alive. A view that another
     * composition has taken since stays with that one.
     */
    fun disposeWebView(key: String, view: WebView) {
        if (cache[view] != key) return
        cache.remove(view)
        (view.context as? MutableContextWrapper)?.baseContext = context
        webViews.addLast(view)
    }
}

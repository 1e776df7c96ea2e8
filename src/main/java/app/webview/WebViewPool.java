/*
 * Keeps WebViews for reuse: a deque of unkeyed views, a map of views by key, and the context they
 * are built from. The constructor seeds the deque with one view, so it must run on the main
 * thread, as creating a WebView requires.
 */
package app.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.webkit.WebView;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;

public final class WebViewPool {
    public final Context context;
    public final ArrayDeque webViews;
    public final LinkedHashMap webViewsByKey;

    public WebViewPool(Context context) {
        this.context = context;
        this.webViews = new ArrayDeque();
        this.webViewsByKey = new LinkedHashMap();
        // Pre-create one WebView on a context wrapper that can be swapped later
        this.webViews.add(new WebView(new MutableContextWrapper(context)));
    }
}

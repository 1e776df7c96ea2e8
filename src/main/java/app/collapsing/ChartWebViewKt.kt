/*
 * Renders a chart inside a WebView that is reused from an app-wide pool. It also holds the entry
 * point for the collapsing header layout and helpers for measuring and cutting text by UTF-8 size.
 * renderChart builds a JSON payload, wraps it in a window.postMessage script and passes it to
 * pooledWebView. pooledWebView waits until the script has been stable for one second, then
 * attachWebView evaluates it. When evaluation completes, onLoaded sets isLoaded, which swaps the
 * loading background and hides the loading dots.
 */
package app.collapsing

import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import java.util.UUID

import kotlin.time.Duration.Companion.seconds

import okio.ByteString.Companion.encodeUtf8

import org.json.JSONObject

import app.compose2.ComposeUtils

import app.di.appComponent

import app.model.TripleKey

import app.theme.isAppInDarkTheme

import app.ui.LoadingDots
import app.ui.themedBorder

@Composable
fun renderChart(code: String, type: String, isDarkTheme: Boolean, modifier: Modifier) {
    val dimens = ComposeUtils.getCurrentDimens()
    val backgroundColor = dimens.background
    // Starts false and turns true only from the WebView's evaluation callback; remember has no
    // key, so a new payload does not reset it.
    val isLoaded = remember { mutableStateOf(false) }
    // Until the chart reports that it has loaded, the container shows the loading background
    val containerColor = if (!isLoaded.value) ComposeUtils.getCurrentDimens().backgroundLoading else backgroundColor
    val darkTheme = isAppInDarkTheme()

    // Keyed on every value the payload uses. The theme flag inside comes from isAppInDarkTheme,
    // not from the isDarkTheme parameter.
    val chartHtml = remember(type, code, backgroundColor, darkTheme) {
        val payload = JSONObject()
        payload.put("type", type)
        payload.put("chartJSConfig", code)
        payload.put("isDarkTheme", darkTheme)
        // Masks off the alpha byte and prints six hex digits, e.g. ARGB 0xFF1E1E1E becomes
        // "#1E1E1E".
        val backgroundColorHex = "#%06X".format(backgroundColor.toArgb() and 0x00FFFFFF)
        payload.put("backgroundColor", backgroundColorHex)
        payload.put("isMobileClient", true)
        payload.toString().trimIndent()
    }

    // The JSON text is spliced in unquoted, so the page receives it as an object literal; the
    // target origin is "*".
    val messageScriptContent = remember(chartHtml) { "window.postMessage(${chartHtml}, \"*\");" }

    Box(modifier = modifier) {
        // The pooled WebView is composed only while isDarkTheme is true; otherwise the Box stays
        // empty.
        if (isDarkTheme) {
            pooledWebView(
                messageScriptContent,
                containerColor,
                isLoaded.value,
                { isLoaded.value = true },
            )
        }
    }
}

/**
 * The factory ignores the Context it is given and returns the pooled view as is. The update lambda
 * is rebuilt only when code changes, and each run calls onLoaded from the evaluation callback,
 * whatever the script returns.
 */
@Composable
fun attachWebView(v: WebView, code: String, onLoaded: () -> Unit) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(8.dp)

    AndroidView(
        factory = remember(v, onLoaded, code) {
            { _: Context -> v }
        },
        modifier = modifier,
        update = remember(code) {
            { view: WebView -> view.evaluateJavascript(code) { onLoaded() } }
        }
    )
}

@Composable
fun pooledWebView(
    code: String,
    containerColor: Color,
    isLoaded: Boolean,
    onLoaded: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val pool = appComponent().webViewPool.get()

    // Identifies this composition's claim on the WebView: it is stored in pool.cache and handed to
    // disposeWebView when the composable leaves.
    val key = remember { UUID.randomUUID().toString() }

    // Take a pooled WebView and rebind it to the current context
    val webViews = pool.webViews
    // Picked once per composition instance: the first pooled WebView if there is one, else a new
    // WebView over a MutableContextWrapper, which the cast below requires.
    val v = remember { if (!webViews.isEmpty()) webViews.removeFirst() else WebView(MutableContextWrapper(pool.context)) }
    val contextProvider =
        v.context as? MutableContextWrapper ?: error("WebView stored without a mutable context wrapper.")
    // Runs on every recomposition, so the wrapper always points at the current composition's
    // context.
    contextProvider.setBaseContext(context)
    pool.cache[v] = key

    DisposableEffect(Unit) {
        onDispose { pool.disposeWebView(key, v) }
    }

    val sizes = ComposeUtils.getCurrentSizes()
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(sizes.shape)
            .themedBorder(1, ComposeUtils.getCurrentColors().outline, sizes.shape)
            .background(containerColor, RectangleShape)
    ) {
        val delay = 1.seconds
        // Only forward the latest code once it has stayed unchanged for the delay
        val loaded = produceState(code, code) {
            kotlinx.coroutines.delay(delay)
            value = code
        }

        attachWebView(v, loaded.value, onLoaded)
        if (!isLoaded) {
            LoadingDots(
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

@Composable
fun CollapsingHeaderLayoutScope.CollapsingHeader(
    modifier: Modifier,
    layoutStrategy: SessionState = SessionState.Overlap,
    content: @Composable CollapsingHeaderScope.() -> Unit,
) {
    val measurePolicy = remember(this.headerState, layoutStrategy) {
        CollapsingHeaderPolicy(this.headerState, layoutStrategy)
    }
    Layout(
        content = { CollapsingHeaderScope.content() },
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * Null counts as zero bytes. Otherwise the result is the encoded length, e.g. "aé" gives 3.
 */
fun utf8Size(text: String?): Int {
    if (text == null) {
        return 0
    }
    return text.encodeUtf8().size
}

/**
 * Components 1, 2 and 3 give "1-2-3".
 */
fun TripleKey.toDashedString(): String {
    return "$first-$second-$third"
}

/** Cuts [text] to the longest prefix whose UTF-8 encoding fits in [maxBytes]. */
fun truncateToUtf8Size(maxBytes: Int, text: String): String {
    if (utf8Size(text) <= maxBytes) {
        return text
    }
    // Invariant: a prefix of length low always fits and any prefix longer than high does not.
    // Rounding mid up guarantees progress. E.g. "aéb" with maxBytes 2: mid 2 is 3 bytes, so high
    // becomes 1; mid 1 fits, so the result is "a".
    var high = text.length
    var low = 0
    while (low < high) {
        val mid = (low + high + 1) / 2
        if (utf8Size(text.substring(0, mid)) <= maxBytes) {
            low = mid
            continue
        }
        high = mid - 1
    }
    return text.substring(0, low)
}

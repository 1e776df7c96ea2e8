/*
 * Shows a set of attachment URIs as a horizontal strip of previews, each with a remove action that
 * reports its own URI; an empty set draws nothing.
 */
package app.chat.input

import android.net.Uri
import app.chat3.LazyRowStrip
import app.ui.lambdas.DefaultsInitializer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.LazyThreadSafetyMode

object AttachmentList {
    /**
     * NONE mode does no locking on the first read that builds the value.
     */
    val attachmentDefaults = lazy(LazyThreadSafetyMode.NONE, DefaultsInitializer(10))

    @Composable
    fun attachmentStrip(
        uriList: Set<Uri>,
        modifier: Modifier,
        onRemoveAttachment: (Uri) -> Unit
    ) {
        if (uriList.isNotEmpty()) {
            // The content lambda is remembered on the set and callback, so it is rebuilt only when
            // either changes.
            LazyRowStrip(
                modifier = modifier
                    .fillMaxWidth()
                    .height(136.dp),
                contentPadding = PaddingValues(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = remember<LazyListScope.() -> Unit>(uriList, onRemoveAttachment) {
                    {
                        // items needs a list, so the set is copied; previews follow the set's
                        // iteration order.
                        items(uriList.toList()) { uri ->
                            AttachmentPreview(uri = uri, onRemove = { onRemoveAttachment(uri) })
                        }
                    }
                },
            )
        }
    }
}

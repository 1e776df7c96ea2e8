package app.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifiers.insetBy

// Lazy list item that draws the given content in the item's scope.
fun lazyItemSlot(content: @Composable LazyItemScope.() -> Unit): @Composable LazyItemScope.() -> Unit =
    { content() }

// Slot that places the given content in a box laid out from the received padding values.
fun paddedSlot(content: @Composable () -> Unit): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        Box(modifier = Modifier.insetBy { paddingValues }, contentAlignment = Alignment.TopStart) {
            // Content gets no padding values itself; only the surrounding box insets it, so it
            // starts at the top-left of the padded area.
            content()
        }
    }

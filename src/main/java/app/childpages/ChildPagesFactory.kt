package app.childpages

import app.navigation.PagesNavigation
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.KSerializer

/** A component's child pages, as the pagers build them. */
object ChildPagesFactory {
    /**
     * Child pages of [componentContext] driven by [value], saved with [serializer], starting from
     * the Pages that [configurations] returns; [factory] builds each page's child. [handleBackButton]
     * carries the call's default flags: bits 8 and 16 (key and page status) are always defaults, and
     * bit 32 set means the back button is left alone; clear, back selects the previous page.
     */
    @Suppress("UNCHECKED_CAST")
    fun <C : Any, T : Any> childPages(
        componentContext: ComponentContext,
        value: PagesNavigation,
        serializer: KSerializer<C>,
        configurations: () -> Any?,
        factory: (C, ComponentContext) -> T?,
        handleBackButton: Int,
    ): Value<ChildPages<C, T>> = componentContext.childPages(
        source = value as com.arkivanov.decompose.router.pages.PagesNavigation<C>,
        serializer = serializer,
        initialPages = { configurations() as Pages<C> },
        handleBackButton = (handleBackButton and 32) == 0,
        childFactory = { configuration, context -> factory(configuration, context)!! },
    )
}

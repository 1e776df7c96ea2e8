/*
 * Checks a ConfigGroup that owns a text state and a selection suggester. Executing it applies the
 * suggestion to an unchanged selection. A PageFetchJob made for a selection the owner no longer
 * holds, or run after dispose, changes nothing. In handle dragging, a new press right after a
 * release starts the next drag.
 */
package app.jobs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import platform.TouchConfig
import pointer.EventHandler
import pointer.EventPass
import pointer.PointerChange
import pointer.PointerEvent
import pointer.PointerEventScope
import pointer.PointerScope
import selection.SelectionSuggester
import selectionui.Handle
import text.TextRange
import textinput.TextSnapshot

class PageFetchJobTest {
    /**
     * The suggester ignores its inputs and always proposes the range 0 to 5, the word "hello".
     */
    private val word = SelectionSuggester { _, _ -> TextRange(0, 5) }

    @Test
    fun theSuggestionReplacesAnUnchangedSelection() = runBlocking {
        val owner = ConfigGroup(ConfigGroup.TextState(TextSnapshot("hello world", TextRange(1, 2))), word)
        owner.execute()
        assertEquals(TextRange(0, 5), owner.textState.currentValue().selection)
    }

    @Test
    fun aStaleOrDisposedOwnerKeepsItsSelection() = runBlocking {
        val owner = ConfigGroup(ConfigGroup.TextState(TextSnapshot("hello world", TextRange(1, 2))))
        owner.textState.setSelection(TextRange(3, 4))
        // This job was made for the range 1 to 2 while the owner now holds 3 to 4, so it is stale
        // and must not apply.
        PageFetchJob(word, "hello world", TextRange(1, 2), owner).invoke(this)
        owner.dispose()
        // This job matches the current range, but the owner is disposed, so the selection still
        // stays at 3 to 4.
        PageFetchJob(word, "hello world", TextRange(3, 4), owner).invoke(this)
        assertEquals(TextRange(3, 4), owner.textState.currentValue().selection)
    }

    @Test
    fun aPressRightAfterAReleaseStartsTheNextHandleDrag() = runBlocking {
        val owner = ConfigGroup(ConfigGroup.TextState(TextSnapshot("hello world", TextRange(1, 2))))
        // The events are: pointer 1 down, pointer 1 up, then pointer 2 down, each at position
        // id*10, so the last press is at 20.
        val events = ArrayDeque(listOf(1L to true, 1L to false, 2L to true).map { (id, down) -> PointerEvent(listOf(PointerChange(id, down, id * 10))) })
        val touches = object : PointerScope, PointerEventScope, EventHandler {
            override var lastEvent = PointerEvent(emptyList())
            override val handler: EventHandler get() = this
            override suspend fun <R> awaitPointerEventScope(block: suspend PointerEventScope.() -> R): R = block()
            // Throws once the queue is empty, which ends the drag loop; runCatching below swallows
            // that error.
            override suspend fun awaitEvent(pass: EventPass) = (events.removeFirstOrNull() ?: error("no more events")).also { lastEvent = it }
            override fun viewConfig(): TouchConfig = error("unused")
            override suspend fun <T> awaitWithTimeout(timeMillis: Long, block: suspend PointerEventScope.() -> T): T? = error("unused")
        }
        runCatching { ConfigGroup.detectHandleDrag(owner, touches, true) }
        assertEquals(Handle.SelectionStart, owner.draggingHandle.value)
        // 20 is pointer 2's position, 2*10, so the drag follows the second press.
        assertEquals(20L, owner.dragPosition.value)
    }
}

package app.jobs

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import selection.SelectionSuggester
import text.TextRange
import textinput.TextSnapshot

class PageFetchJobTest {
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
        PageFetchJob(word, "hello world", TextRange(1, 2), owner).invoke(this)
        owner.dispose()
        PageFetchJob(word, "hello world", TextRange(3, 4), owner).invoke(this)
        assertEquals(TextRange(3, 4), owner.textState.currentValue().selection)
    }
}

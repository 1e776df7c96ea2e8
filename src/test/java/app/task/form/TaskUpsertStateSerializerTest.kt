/*
 * Round-trips a TaskFormState through JSON. It checks that the saving flag is not written and that
 * reading the state back needs its prompt.
 */
package app.task.form

import app.grok.tasks.TaskMode
import app.grok.tasks.TaskOptions
import app.grok.tasks.WeeklyRecurrence
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test

class TaskUpsertStateSerializerTest {
    @Test
    fun savedFormStateOmitsTheSavingFlagAndNeedsItsPrompt() {
        // The saving flag is false here, so the decoded state, read from JSON without that flag,
        // can equal this one only if the flag comes back false.
        val state = TaskFormState(
            false, "Reminder", "remind me", WeeklyRecurrence(LocalTime(9, 0), DayOfWeek.MONDAY),
            TaskOptions(TaskMode.THINK, requestNotifications = false, enableHaptics = true),
        )
        val json = Json.encodeToString(TaskFormState.serializer(), state)

        assertFalse(json.contains("isSavingInProgress"))
        assertEquals(state, Json.decodeFromString(TaskFormState.serializer(), json))
        assertThrows(MissingFieldException::class.java) {
            // The trailing comma is removed with the key, so the JSON stays valid and the failure
            // is the missing field, not a parse error.
            Json.decodeFromString(TaskFormState.serializer(), json.replace("\"prompt\":\"remind me\",", ""))
        }
    }
}

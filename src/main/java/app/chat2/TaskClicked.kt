/*
 * A ChatEvent carrying one CardContent, and equality compares that content.
 */
package app.chat2

import app.grok.tasks.CardContent

data class TaskClicked(
    val task: CardContent
) : ChatEvent

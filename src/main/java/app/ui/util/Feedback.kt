package app.ui.util

/**
 * The feedback given on an answer (thumbs up, an expectation outcome, ...); the callers name it
 * ComposeUtils. AgentMessage.feedback holds the latest one.
 */
abstract class ComposeUtils

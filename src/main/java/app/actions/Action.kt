package app.actions

/**
 * An action the image feed's task flow hands to the feed component (permission requests, the
 * feedback sheet, age verification, the video prompt).
 */
interface Action

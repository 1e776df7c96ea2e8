package app.text

/**
 * A text-input session of an editable view: [inputHelper] is the helper that talks to the input
 * method for it (FeedCollector kind 5 sends it the cursor anchor info).
 */
class TextInputSession(val inputHelper: Any)

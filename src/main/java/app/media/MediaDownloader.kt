package app.media

/**
 * Saves media to the device for the screens that offer it: the activity graph's mediaDownloader,
 * which the media pager, the share chooser, the image actions and the history list take. No screen
 * in the build asks it for anything yet.
 */
class MediaDownloader

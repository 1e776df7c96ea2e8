package app.video

/**
 * The voice session's camera session (the user graph's cameraSession binding): it publishes the
 * camera's frames as the session's video track.
 */
typealias PreferenceStore = voice.video.VideoTrackPublisher

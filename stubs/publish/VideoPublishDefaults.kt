// Stands in for the LiveKit client SDK's VideoTrackPublishDefaults (not served by Maven Central): the
// type the room options hold; nothing is published.
package publish

class VideoPublishDefaults

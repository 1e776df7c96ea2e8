// Stands in for the LiveKit client SDK's AudioTrackPublishDefaults (not served by Maven Central): the
// type the room options hold; nothing is published.
package publish

class AudioPublishDefaults

// Stands in for the LiveKit client SDK's AudioOptions (not served by Maven Central), under the name the
// overrides use: the type only; no audio device is set up.
package app.livekit

class ConversationDefaults

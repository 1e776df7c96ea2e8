// Stands in for the LiveKit client SDK's ProtocolVersion (not served by Maven Central): the signalling
// protocol versions the connect options name.
package protocol

enum class ProtocolVersion {
    v13,
}

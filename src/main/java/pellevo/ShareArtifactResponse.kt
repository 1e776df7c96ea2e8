/*
 * Defines an immutable proto3 message holding one string, shared_artifact_id (tag 1), and a Wire
 * ProtoAdapter that sizes, encodes, decodes and redacts it. Decoding collects field 1 and keeps
 * every other tag as raw unknownFields bytes. Both encoders write those bytes back out, so
 * unrecognised data survives a round trip. An empty id is never written, so it decodes the same as
 * a missing one.
 */
package pellevo

import kotlin.DeprecationLevel.HIDDEN
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

class ShareArtifactResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.OMIT_IDENTITY,
        jsonName = "sharedArtifactId",
        schemaIndex = 0
    )
    val shared_artifact_id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<ShareArtifactResponse, Nothing>(ADAPTER, unknownFields) {
    /**
     * Builders are blocked. The HIDDEN deprecation stops Kotlin callers from naming this method,
     * and any call that still reaches it throws. Use the constructor or copy instead.
     */
    @Deprecated("", level = HIDDEN)
    public override fun newBuilder(): Nothing = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ShareArtifactResponse) return false
        // Unknown fields count toward equality, so two responses with the same id but different
        // preserved bytes are unequal.
        if (unknownFields != other.unknownFields) return false
        if (shared_artifact_id != other.shared_artifact_id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // Zero marks the hash cached in Message as not yet computed, so a result that really is
        // zero gets recomputed on every call. The hash is unknownFields' hash times 37 plus the
        // id's hash.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + shared_artifact_id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        with(result) {
            add("shared_artifact_id=${sanitize(shared_artifact_id)}")
        }
        return result.joinToString(separator = ", ", prefix = "ShareArtifactResponse{", postfix = "}")
    }

    fun copy(
        shared_artifact_id: String = this.shared_artifact_id,
        unknownFields: ByteString = this.unknownFields
    ): ShareArtifactResponse = ShareArtifactResponse(shared_artifact_id, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ShareArtifactResponse> = object :
            ProtoAdapter<ShareArtifactResponse>(
                FieldEncoding.LENGTH_DELIMITED,
                ShareArtifactResponse::class,
                "type.googleapis.com/pellevo.ShareArtifactResponse",
                Syntax.PROTO_3,
                null,
                "chat.proto"
            ) {
            // Example: the id "abc" costs one key byte (tag 1, length-delimited), one length byte
            // and three data bytes, 5 in all, plus the unknown-field bytes. An empty id adds
            // nothing.
            override fun encodedSize(value: ShareArtifactResponse): Int {
                var size = value.unknownFields.size
                if (value.shared_artifact_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1,
                    value.shared_artifact_id)
                return size
            }

            override fun encode(writer: ProtoWriter, value: ShareArtifactResponse) {
                if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.shared_artifact_id)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end. Writing unknownFields first here
            // places them after field 1 in the output, which matches the forward encoder's byte
            // order.
            override fun encode(writer: ReverseProtoWriter, value: ShareArtifactResponse) {
                writer.writeBytes(value.unknownFields)
                if (value.shared_artifact_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
                    value.shared_artifact_id)
            }

            override fun decode(reader: ProtoReader): ShareArtifactResponse {
                var shared_artifact_id: String = ""
                val beginMessage = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up. If tag 1 appears
                    // more than once, the last value wins because each one overwrites the
                    // variable.
                    if (tag == -1) break
                    when (tag) {
                        1 -> shared_artifact_id = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                val unknownFields = reader.endMessageAndGetUnknownFields(beginMessage)
                return ShareArtifactResponse(
                    shared_artifact_id = shared_artifact_id,
                    unknownFields = unknownFields
                )
            }

            // No field is marked redacted, so only the preserved unknown bytes are dropped and the
            // id is kept.
            override fun redact(value: ShareArtifactResponse): ShareArtifactResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixed at zero for Java serialization. Changing it stops instances serialized under the
        // old value from deserializing.
        private const val serialVersionUID: Long = 0L
    }
}

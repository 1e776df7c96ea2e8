/*
 * Holds a workspace's id and name as an immutable proto3 message and converts it to and from
 * protobuf bytes. The companion ADAPTER does all wire work: encodedSize and both encode paths skip
 * empty strings, decode rebuilds an instance while keeping unrecognized tags in unknownFields, and
 * redact strips those bytes.
 */
@file:Suppress(
  "DEPRECATION",
  "RUNTIME_ANNOTATION_NOT_SUPPORTED",
)

package pellevo_v2

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.JvmField
import com.squareup.wire.`internal`.sanitize
import kotlin.Any
import kotlin.AssertionError
import kotlin.Boolean
import kotlin.Deprecated
import kotlin.DeprecationLevel
import kotlin.Int
import kotlin.Long
import kotlin.Nothing
import kotlin.String
import kotlin.Suppress
import okio.ByteString

/**
 * Both fields default to the empty string, which is also the value left off the wire, so a message
 * with neither tag decodes to a default instance.
 */
public class Workspace(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "workspaceId",
    schemaIndex = 0,
  )
  public val workspace_id: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1,
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Workspace, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Retained unknown bytes take part in equality, so two workspaces with matching id and name but
   * different unknownFields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Workspace) return false
    if (unknownFields != other.unknownFields) return false
    if (workspace_id != other.workspace_id) return false
    if (name != other.name) return false
    return true
  }

  /**
   * The hash is cached in the base class. 0 marks it as not yet computed, so a hash that happens
   * to come out as 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + workspace_id.hashCode()
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Strings go through sanitize before printing, and both fields are always listed, even when
   * empty.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """workspace_id=${sanitize(workspace_id)}"""
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "Workspace{", separator = ", ", postfix = "}")
  }

  public fun copy(
    workspace_id: String = this.workspace_id,
    name: String = this.name,
    unknownFields: ByteString = this.unknownFields,
  ): Workspace = Workspace(workspace_id, name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Workspace> = object : ProtoAdapter<Workspace>(
      FieldEncoding.LENGTH_DELIMITED,
      Workspace::class,
      "type.googleapis.com/pellevo_v2.Workspace",
      PROTO_3,
      null,
      "pellevo_v2.proto"
    ) {
      // Has to count exactly the bytes encode writes, so any change to the conditions below must
      // be mirrored in both encode methods.
      override fun encodedSize(`value`: Workspace): Int {
        var size = value.unknownFields.size
        if (value.workspace_id != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.workspace_id)
        }
        if (value.name != "") {
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
        }
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Workspace) {
        if (value.workspace_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        }
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        writer.writeBytes(value.unknownFields)
      }

      // Writes back to front, unknown bytes first and tag 1 last, so the finished buffer holds the
      // same order as the forward encode: tag 1, tag 2, then unknown bytes.
      override fun encode(writer: ReverseProtoWriter, `value`: Workspace) {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
        }
        if (value.workspace_id != "") {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.workspace_id)
        }
      }

      // If a tag appears more than once, the last value wins; any other tag is read into
      // unknownFields so it survives a re-encode.
      override fun decode(reader: ProtoReader): Workspace {
        var workspace_id: String = ""
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> workspace_id = ProtoAdapter.STRING.decode(reader)
            2 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Workspace(
          workspace_id = workspace_id,
          name = name,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so id and name are kept and only the unknown bytes are
      // dropped.
      override fun redact(`value`: Workspace): Workspace = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}

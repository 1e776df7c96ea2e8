package app.user.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum

/**
 * The service an OAuth connector links to. ConnectorSourceAdapter maps wire values to these
 * constants.
 */
enum class ConnectorSource(
  override val value: Int,
) : WireEnum {
  UNKNOWN(0),
  GOOGLE_DRIVE(1),
  MICROSOFT_ONEDRIVE(2),
  SLACK(3),
  GOOGLE_CALENDAR(4),
  ;

  companion object {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val ADAPTER: ProtoAdapter<ConnectorSource> =
      ConnectorSourceAdapter(ConnectorSource::class, Syntax.PROTO_3, UNKNOWN) as ProtoAdapter<ConnectorSource>
  }
}

package app.grok.homeandhistory

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The shared conversation the pager's slot shows: the share link's id and the whole link. */
@Serializable
@SerialName("com.x.grok.homeandhistory.DefaultGrokHomeAndHistoryPagerComponent.DorvoTraConfig")
data class DorvoTraConfig(val shareLinkId: String, val shareUrl: String)

/*
 * Logs the asset id at debug level, then fetches file metadata for that id from the chat client.
 */
package app.auth

import pellevo.ChatClient
import pellevo.GetFileMetadataRequest
import logging.LogLevel
import logging.LogRegistry

internal suspend fun fetchProfileImageUrl(
    chatClient: ChatClient,
    assetId: String
) = run {
    // Only loggers that accept debug output receive the message
    val debugLoggers = LogRegistry.loggers.values.filter { it.minLevel <= LogLevel.Debug }
    // The message is built once and shared by every qualifying logger.
    val message = "getProfileImageUrl profileImageAssetId: $assetId"
    for (logger in debugLoggers) {
        // If no logger qualifies, nothing is logged and the request below still runs.
        logger.debug("AnonAuthServiceImpl", message)
    }
    // The metadata response is the value of run.
    chatClient.GetFileMetadata()
        .execute(
            GetFileMetadataRequest(id = assetId)
        )
}

/*
 * Runs one gRPC streaming call that sends a single request and relays its responses into a flow
 * collector. Each call records a start event, waits on the retry policy, opens the call in the
 * given scope, and streams responses through an EventCollector. gRPC and I/O failures become an
 * emitted ApiResultError. Cancellation and other exceptions are logged, tracked and rethrown.
 */
package app.grok

import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStreamingCall
import com.squareup.wire.Message
import app.result.ApiResultError
import app.analytics2.Analytics
import app.auth.CoroutineContextHolder
import app.media.EventCollector
import logging.LogEntry
import logging.LogLevel
import logging.LogRegistry
import pellevo.ChatClient
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.consumeAsFlow

internal class GrokStreamRequest<S : Message<*, *>>(
    private val client: ChatClient,
    private val telemetry: Analytics,
    private val methodName: String,
    private val retryPolicy: CoroutineContextHolder,
    private val block: suspend ChatClient.() -> GrpcStreamingCall<S, *>,
    private val callOptions: CoroutineScope,
    private val request: S
) {
    /**
     * Returns normally after a gRPC or I/O failure, so the collector receives that error as an
     * ApiResultError value rather than as an exception.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        telemetry.trackEvent("grpc_${methodName}_start", null, true)
        try {
            retryPolicy.awaitReady(0, 3, 1000L)
            val (requestChannel, responseChannel) = client.block().executeIn(callOptions)
            requestChannel.send(request)
            // The request side is closed right after its single message, so the server sees that
            // no more requests follow.
            requestChannel.close()
            responseChannel.consumeAsFlow().collect(EventCollector(collector, 14))
        } catch (e: GrpcException) {
            logError("GROK gRPC error: ${e.grpcMessage}", e)
            // Every failure branch tracks this same event name. Each key is added only when its
            // message is non-null, so the map can be empty.
            telemetry.trackErrorEvent("grpc_${methodName}_error", buildMap {
                e.grpcMessage?.let { put("readableDescription", it) }
                e.message?.let { put("error", it) }
            }, true)
            collector.emit(ApiResultError("GROK gRPC error: ${e.grpcMessage}", e))
        } catch (e: IOException) {
            logError("Network error during GROK gRPC call: ${e.message}", e)
            telemetry.trackErrorEvent("grpc_${methodName}_error", buildMap {
                e.message?.let { put("error", it) }
            }, true)
            collector.emit(ApiResultError("Network error during GROK gRPC call: ${e.message}", e))
        } catch (e: CancellationException) {
            logError("GROK gRPC call was cancelled", e)
            telemetry.trackErrorEvent("grpc_${methodName}_error", buildMap {
                e.message?.let { put("error", it) }
            }, true)
            throw e
        } catch (e: Exception) {
            logError("Unexpected error during GROK gRPC call: ${e.message}", e)
            telemetry.trackErrorEvent("grpc_${methodName}_error", buildMap {
                e.message?.let { put("error", it) }
            }, true)
            // Unknown failures are not turned into results, so the flow ends with this exception.
            throw e
        }
    }

    /**
     * Builds one LogEntry that carries the cause and passes it to each qualifying logger.
     */
    private fun logError(message: String, cause: Throwable) {
        val entry = LogEntry(LogRegistry.formatMessage(null, message), cause)
        // Dispatch to every registered logger whose minimum level admits errors.
        LogRegistry.loggers.values
            .filter { it.minLevel <= LogLevel.Error }
            .forEach { it.log(null, entry, message) }
    }
}

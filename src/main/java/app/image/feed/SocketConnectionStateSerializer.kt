/*
 * Builds the kotlinx.serialization serializer for the sealed ConnectionState type from its three
 * subclasses. SealedClassSerializer is an internal API, so the file opts into it.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("UNCHECKED_CAST")

package app.image.feed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * ConnectionState's companion: the serializer of the three connection states, each written as its
 * serial name.
 */
object SocketConnectionStateSerializer {
    /**
     * The class array and the serializer array are paired by position, so they must keep the same
     * length and order. Each subclass serializer comes from its INSTANCE and is cast to that
     * subclass's type, unchecked.
     */
    fun serializer(): KSerializer<ConnectionState> = SealedClassSerializer(
        "app.image.feed.ConnectionState",
        ConnectionState::class,
        arrayOf(ConnectedState::class, ConnectingState::class, DisconnectedState::class),
        arrayOf<KSerializer<out ConnectionState>>(
            ConnectedState.INSTANCE.serializer() as KSerializer<ConnectedState>,
            ConnectingState.INSTANCE.serializer() as KSerializer<ConnectingState>,
            DisconnectedState.INSTANCE.serializer() as KSerializer<DisconnectedState>,
        ),
    )
}

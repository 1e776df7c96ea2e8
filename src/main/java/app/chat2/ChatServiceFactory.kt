package app.chat2

/** The image socket's registry of screens, built for the user's scope (the user graph's connection monitor). */
typealias ChatServiceFactory = app.imagefeed.websocket.ImageWebSocketRegistry

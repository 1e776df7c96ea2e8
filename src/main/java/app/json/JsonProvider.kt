package app.json

/** The app's JSON format. */
typealias JsonProvider = kotlinx.serialization.json.Json

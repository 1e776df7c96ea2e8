package app.compose

import kotlinx.serialization.json.Json

/** Reads the JSON payloads of chat responses (card attachments) into the app's models. */
class ModelMapper(val json: Json = Json { ignoreUnknownKeys = true })

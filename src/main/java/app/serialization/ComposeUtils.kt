package app.serialization

import kotlinx.serialization.KSerializer

/** Describes a status envelope (type, data, errorMessage, progress) whose data uses [dataSerializer]. */
class ComposeUtils(val dataSerializer: KSerializer<*>)

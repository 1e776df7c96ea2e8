package app.protocol.tree

/** A parsed JSON value: a JSONObject, JSONArray, String, Number, Boolean, or null. */
class JsonElement(@JvmField val value: Any?)

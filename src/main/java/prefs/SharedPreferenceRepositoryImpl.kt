package prefs

import json.JsonCodec

/** Reads stored values with the JSON codec it holds. */
class SharedPreferenceRepositoryImpl(val codec: JsonCodec)

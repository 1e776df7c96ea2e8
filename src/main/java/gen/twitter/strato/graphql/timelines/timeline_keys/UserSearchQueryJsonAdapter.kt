package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui.support.AbstractDecoder

import com.squareup.moshi.Moshi

public class UserSearchQueryJsonAdapter(moshi: Moshi) : AbstractDecoder() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Fixed label naming UserSearchQuery; it reads no state from the adapter.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(UserSearchQuery)"
}

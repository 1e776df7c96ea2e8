/*
 * Declares a Moshi adapter for TweetSocialProof that throws NullPointerException on construction.
 * Its fromJson and toJson throw that exception too, whatever reader, writer or value they receive.
 */
package gen.twitter.strato.graphql.timelines.timeline_keys

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.Moshi

public class TweetSocialProofJsonAdapter(moshi: Moshi) : JsonAdapter<TweetSocialProof>() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Throws at once, before either the id or the user list would be read.
	 */
	override fun fromJson(reader: JsonReader): TweetSocialProof? = throw NullPointerException()

	override fun toJson(writer: JsonWriter, value: TweetSocialProof?): Unit = throw NullPointerException()

	override fun toString(): String = "GeneratedJsonAdapter(TweetSocialProof)"
}

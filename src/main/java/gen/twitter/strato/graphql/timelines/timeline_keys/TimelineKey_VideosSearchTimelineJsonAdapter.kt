package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui.support.AbstractDecoder

import com.squareup.moshi.Moshi

public class TimelineKey_VideosSearchTimelineJsonAdapter(moshi: Moshi) : AbstractDecoder() {
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Fixed label naming TimelineKey.VideosSearchTimeline; it reads no state from the adapter.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.VideosSearchTimeline)"
}

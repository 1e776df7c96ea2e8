package gen.twitter.strato.graphql.timelines.timeline_keys

import app.ui.support.AbstractDecoder

import com.squareup.moshi.Moshi

public class TimelineKey_UserCreatorSubscriptionsTimelineJsonAdapter(moshi: Moshi) : AbstractDecoder()
	{
	init {
		// Creating this adapter always fails.
		throw NullPointerException()
	}

	/**
	 * Fixed label naming TimelineKey.UserCreatorSubscriptionsTimeline; it reads no state from this
	 * adapter at all.
	 */
	override fun toString(): String = "GeneratedJsonAdapter(TimelineKey.UserCreatorSubscriptionsTimeline)"
}

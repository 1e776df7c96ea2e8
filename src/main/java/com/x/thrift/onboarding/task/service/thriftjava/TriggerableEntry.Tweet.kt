/*
 * Sealed serializable union of triggerable entries: a Tweet case wrapping the top-level Tweet
 * record, and a singleton Unknown case with no data.
 */
package com.x.thrift.onboarding.task.service.thriftjava

import kotlinx.serialization.Serializable

@Serializable
sealed class TriggerableEntry {
@Serializable
class Tweet(val tweet: com.x.thrift.onboarding.task.service.thriftjava.Tweet) : TriggerableEntry() {
  /**
   * Inside this class the bare name Tweet means TriggerableEntry.Tweet, which is why the
   * constructor names the top-level type in full; equality defers to the wrapped record's equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is Tweet) {
      return false
    }

    if (tweet != other.tweet) {
      return false
    }

    return true
  }

  /**
   * Hashing only tweetId stays consistent with equals because the data class Tweet compares only
   * tweetId, e.g. two entries wrapping Tweet(5) are equal and both hash to 5.
   */
  override fun hashCode(): Int = tweet.tweetId.hashCode()

  override fun toString(): String = "TriggerableEntry(tweet=${tweet})"
}
/**
 * One shared instance, so every Unknown compares equal to itself by identity.
 */
@Serializable
object Unknown : TriggerableEntry()
}

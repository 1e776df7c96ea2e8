/*
 * Exposes the generated kotlinx.serialization serializers of six task-service models as named
 * objects. Each object forwards every KSerializer member to the model's serializer() through
 * Kotlin class delegation, so it encodes, decodes and describes exactly as that serializer does.
 */
package mirelor

import com.x.thrift.onboarding.task.service.thriftjava.FocusedTimelineActionContext
import com.x.thrift.onboarding.task.service.thriftjava.ProductConfigInfo
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableContent
import com.x.thrift.onboarding.task.service.thriftjava.TriggerableEntry
import com.x.thrift.onboarding.task.service.thriftjava.TweetContext
import com.x.thrift.onboarding.task.service.thriftjava.UserContext
import kotlinx.serialization.KSerializer

// The serializers of the task-service models that the factories here name as objects: each is
// the model's own generated serializer.

object TweetContextSerializer : KSerializer<TweetContext> by TweetContext.serializer()

object UserContextSerializer : KSerializer<UserContext> by UserContext.serializer()

/**
 * The delegate is fetched once, when the object is initialized, and that same instance serves
 * every later call.
 */
object FocusedTimelineActionContextSerializer :
    KSerializer<FocusedTimelineActionContext> by FocusedTimelineActionContext.serializer()

object ProductConfigInfoSerializer : KSerializer<ProductConfigInfo> by ProductConfigInfo.serializer()

object TriggerableContentSerializer : KSerializer<TriggerableContent> by TriggerableContent.serializer()

/**
 * Covers only the Tweet case of TriggerableEntry, not the parent type.
 */
object TriggerableEntryTweetSerializer : KSerializer<TriggerableEntry.Tweet> by TriggerableEntry.Tweet.serializer()

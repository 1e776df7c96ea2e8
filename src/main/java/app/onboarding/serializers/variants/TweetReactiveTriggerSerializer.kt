package app.onboarding.serializers.variants

import app.onboarding.serializers.PKG
import app.onboarding.serializers.UnionVariantSerializer
import com.x.thrift.onboarding.injections.thriftjava.ReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger

/**
 * The serializer of ReactiveTrigger's tweet variant, which the sealed ReactiveTrigger serializer
 * pairs with the variant class. (The class app.onboarding.serializers.TweetReactiveTriggerSerializer
 * of the same name hands out the payload's, TweetReactiveTrigger's, serializer.)
 */
object TweetReactiveTriggerSerializer : UnionVariantSerializer<ReactiveTrigger.TweetReactiveTrigger, TweetReactiveTrigger>(
    "$PKG.ReactiveTrigger.TweetReactiveTrigger", TweetReactiveTrigger.serializer(), { ReactiveTrigger.TweetReactiveTrigger(it) }, { it.tweetReactiveTrigger })

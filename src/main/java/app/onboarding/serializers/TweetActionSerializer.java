/*
 * Returns TweetAction's serializer by reading the value held in its serializerDelegate and casting
 * it to KSerializer.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.TweetAction;

import kotlinx.serialization.KSerializer;

public final class TweetActionSerializer {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) TweetAction.serializerDelegate).getValue();
    }
}

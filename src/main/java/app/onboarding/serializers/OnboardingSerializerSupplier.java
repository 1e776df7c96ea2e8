/*
 * Supplies one of a fixed set of kotlinx serializers, chosen by the integer index given at
 * construction. Each invoke call switches on that index and either returns a companion serializer,
 * builds an enum serializer from a Thrift enum's values, builds an object serializer, or wraps a
 * serializer in Jf.e_2 or Jf.J_2. Nothing checks which type a caller expects, so the index and the
 * slot it is used for must be kept in step.
 */
package app.onboarding.serializers;

import com.x.thrift.onboarding.injections.thriftjava.InNetworkStatus;
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution;
import com.x.thrift.onboarding.injections.thriftjava.TriggerType;
import com.x.thrift.onboarding.injections.thriftjava.TweetAction;
import com.x.thrift.onboarding.injections.thriftjava.UrlType;
import com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType;
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType;
import com.x.thrift.onboarding.task.service.flows.subtasks.thriftjava.SignOnProvider;

import gen.twitter.strato.graphql.timelines.timeline_keys.TimelineKey;

import inputs.InterestPickerBuilder;
import inputs.InterestPickerOption;
import inputs.SettingsListBuilder;
import inputs.TopicsOption;
import inputs.TopicsSelectorBuilder;
import inputs.UserRecommendationsBuilder;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * The index never changes after construction, so an instance always yields the same kind of
 * serializer.
 */
public final class OnboardingSerializerSupplier implements kotlin.jvm.functions.Function0 {
    public final int index;

    public OnboardingSerializerSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 28, including a negative one, reaches default. For example, index
        // 42 gets the same Jf.e_2 over UserRecommendationsBuilder that 27 and 28 return.
        switch (this.index) {
            case 0:
                // The serial name is given explicitly and is the identifier used in encoded data
                // for this object. The empty array attaches no class annotations.
                return new ObjectSerializer("com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution.Unknown", TimelineReactionExecution.Unknown.INSTANCE, new Annotation[0]);
            case 1:
                return new ArrayListSerializer(TriggerType.Companion.serializer());
            case 2:
                // Builds a new enum serializer from TweetAction.values() on every call. Index 3
                // instead returns the companion's serializer for the same enum; UrlType (5 and 6)
                // and OneTapInputType (20 and 21) follow the same pairing.
                return EnumsKt.createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.TweetAction", TweetAction.values());
            case 3:
                return TweetAction.Companion.serializer();
            case 4:
                return InNetworkStatus.Companion.serializer();
            case 5:
                return UrlType.Companion.serializer();
            case 6:
                return EnumsKt.createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UrlType", UrlType.values());
            case 7:
                // One StringSerializer instance fills both arguments of Jf.J_2.
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                return new LinkedHashMapSerializer(stringSerializer, stringSerializer);
            case 8:
                return TimelineKey.Companion.serializer();
            case 9:
                return EnumsKt.createSimpleEnumSerializer("com.x.thrift.onboarding.injections.thriftjava.UserFacepileDisplayType", UserFacepileDisplayType.values());
            case 10:
                // Indexes 10 and 26 build the same wrapper around Jf.O.a.
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 11:
                return new ArrayListSerializer(SingleSignOnHolder.serializer);
            case 12:
                // This is the only case built from a value, Boolean.FALSE, rather than from a
                // serializer.
                return runtime.ComposerUtils.mutableStateOf(Boolean.FALSE);
            case 13:
                // Indexes 13, 16, 17 and 19 all produce a new Jf.e_2 over StringSerializer, so
                // they give interchangeable results.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 14:
                return new ArrayListSerializer(InterestPickerBuilder.INSTANCE);
            case 15:
                return new ArrayListSerializer(InterestPickerOption.INSTANCE);
            case 16:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 17:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 18:
                // Indexes 18 and 23 both return SignOnProvider's companion serializer.
                return SignOnProvider.Companion.serializer();
            case 19:
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 20:
                return OneTapInputType.Companion.serializer();
            case 21:
                return EnumsKt.createSimpleEnumSerializer("com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInputType", OneTapInputType.values());
            case 22:
                return new ArrayListSerializer(SettingsListBuilder.INSTANCE);
            case 23:
                return SignOnProvider.Companion.serializer();
            case 24:
                return new ArrayListSerializer(TopicsSelectorBuilder.INSTANCE);
            case 25:
                return new ArrayListSerializer(TopicsOption.INSTANCE);
            case 26:
                return new ArrayListSerializer(LongSerializer.INSTANCE);
            case 27:
                return new ArrayListSerializer(UserRecommendationsBuilder.INSTANCE);
            case 28:
                return new ArrayListSerializer(UserRecommendationsBuilder.INSTANCE);
            default:
                return new ArrayListSerializer(UserRecommendationsBuilder.INSTANCE);
        }
    }
}

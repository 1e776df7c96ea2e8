/*
 * Gives the onboarding thrift models' generated serializers a named, static home. An object that
 * implements KSerializer by delegation forwards the descriptor, serialize and deserialize to the
 * model's serializer, so it can stand wherever a serializer of that model is expected. A holder
 * instead keeps the serializer in a @JvmField property, which compiles to a static field that Java
 * reads directly as Holder.serializer. Each object is initialized on its first use, and the
 * serializer it got then is reused afterwards.
 */
package app.onboarding.serializers

import com.x.thrift.onboarding.injections.thriftjava.ButtonAction
import com.x.thrift.onboarding.injections.thriftjava.Callback
import com.x.thrift.onboarding.injections.thriftjava.CtaButtonStyle
import com.x.thrift.onboarding.injections.thriftjava.Injection
import com.x.thrift.onboarding.injections.thriftjava.RichTextItem
import com.x.thrift.onboarding.injections.thriftjava.SettingsListCoverItem
import com.x.thrift.onboarding.injections.thriftjava.Tile
import com.x.thrift.onboarding.injections.thriftjava.PromptUserFacepile
import com.x.thrift.onboarding.injections.thriftjava.RichText
import com.x.thrift.onboarding.injections.thriftjava.RichTextCashtag
import com.x.thrift.onboarding.injections.thriftjava.TimelineReactionExecution
import com.x.thrift.onboarding.injections.thriftjava.Trigger
import com.x.thrift.onboarding.injections.thriftjava.TweetReactiveTrigger
import com.x.thrift.onboarding.injections.thriftjava.Url
import com.x.thrift.onboarding.injections.thriftjava.UrtEndpointOptions
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.OneTapInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SelectedUserRecommendations
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SettingsListInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.SingleSignOnInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TopicsSelectorInput
import com.x.thrift.onboarding.task.service.flows.inputs.thriftjava.TweetSelectionURTInput
import kotlinx.serialization.KSerializer

// The serializers of the onboarding models that the serializers here name: each is the model's
// own generated serializer. The holders keep one in a static field for the Java suppliers.

object RichTextSerializer : KSerializer<RichText> by RichText.serializer()

/**
 * Trigger.serializer() runs when TriggerHolder is first initialized, and every later read of the
 * field returns that same instance.
 */
object TriggerHolder {
    @JvmField val serializer: KSerializer<Trigger> = Trigger.serializer()
}

object TweetReactiveHolder {
    @JvmField val serializer: KSerializer<TweetReactiveTrigger> = TweetReactiveTrigger.serializer()
}

object UrlSerializerHolder {
    @JvmField val serializer: KSerializer<Url> = Url.serializer()
}

object UrtEndpointHolder {
    @JvmField val serializer: KSerializer<UrtEndpointOptions> = UrtEndpointOptions.serializer()
}

object ReactionExecutionHolder {
    @JvmField val serializer: KSerializer<TimelineReactionExecution> = TimelineReactionExecution.serializer()
}

object UserFacepileHolder {
    @JvmField val serializer: KSerializer<PromptUserFacepile> = PromptUserFacepile.serializer()
}

/**
 * OneTapInput and the input holders after it hold task flow inputs, which come from the flows
 * inputs package rather than the injections one.
 */
object OneTapInputHolder {
    @JvmField val serializer: KSerializer<OneTapInput> = OneTapInput.serializer()
}

object SingleSignOnHolder {
    @JvmField val serializer: KSerializer<SingleSignOnInput> = SingleSignOnInput.serializer()
}

object SettingsListInputHolder {
    @JvmField val serializer: KSerializer<SettingsListInput> = SettingsListInput.serializer()
}

object TopicsHolder {
    @JvmField val serializer: KSerializer<TopicsSelectorInput> = TopicsSelectorInput.serializer()
}

/**
 * Unlike the holders, ActionBinding is itself a KSerializer of ButtonAction, so it can be passed
 * on as an object without reading a field.
 */
object ActionBinding : KSerializer<ButtonAction> by ButtonAction.serializer()

object TweetSelectionHolder {
    @JvmField val serializer: KSerializer<TweetSelectionURTInput> = TweetSelectionURTInput.serializer()
}

object UserRecommendationsHolder {
    @JvmField val serializer: KSerializer<SelectedUserRecommendations> = SelectedUserRecommendations.serializer()
}

/**
 * Delegation also forwards the descriptor, so this object reports RichTextCashtag's serial name
 * rather than a name of its own.
 */
object RichTextCashtagSerializer : KSerializer<RichTextCashtag> by RichTextCashtag.serializer()

// Element serializers of the lists the serializer suppliers build.

/** A list element of the suppliers' Callback lists (impression and dismiss callbacks). */
object ListItemSerializer : KSerializer<Callback> by Callback.serializer()

/**
 * Element serializer for rich-text item lists: a list serializer built over it decodes each
 * element through RichTextItem's generated serializer.
 */
object RichTextItemSerializer : KSerializer<RichTextItem> by RichTextItem.serializer()

/**
 * Element serializer for lists of SettingsListCoverItem.
 */
object SettingsListCoverItemSerializer : KSerializer<SettingsListCoverItem> by SettingsListCoverItem.serializer()

/** A tile of a tiles carousel. */
object TilesCarouselItemSerializer : KSerializer<Tile> by Tile.serializer()

/**
 * Because it delegates, a format sees no difference between this object and
 * Injection.serializer().
 */
object InjectionSerializer : KSerializer<Injection> by Injection.serializer()

/** CtaStyleSerializer's holder: the call-to-action button style, the one CTA style model. */
object CtaHolder {
    @JvmField val serializer: KSerializer<CtaButtonStyle> = CtaButtonStyle.serializer()
}

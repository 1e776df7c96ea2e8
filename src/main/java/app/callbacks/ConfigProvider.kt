// ObjectSerializer and createSimpleEnumSerializer are internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.callbacks

import app.chat.Config.History
import app.chat.Config.Settings
import app.chat.Config.Tasks
import app.grok.voice.ActiveSpeaker
import app.grok.voice.ConnectionState
import app.theme.Palette
import conversation.ConversationConfig.Chat
import conversation.ConversationConfig.Home
import drawing.DrawArea
import drawing.DrawBrush
import drawing.DrawDefaults
import drawing.SolidColor
import drawing.StrokeWidth
import graphics.ColorFactory
import graphics.Colors
import kotlinx.coroutines.channels.Channel
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer
import locals.LocalsRegistry
import model.ItemSerializer
import palette.BaseColors
import kotlinx.serialization.builtins.ListSerializer as ListWrapperSerializer
import settings.stack.Config.DataControls
import settings.stack.Config.RecentlyDeletedConversation
import settings.stack.Config.Root
import settings.stack.Config.SharedLinks
import settings.stack.Config.UserProfile
import shape.ShapeDefaults
import sheet.SheetContent
import sheet.SheetState
import time.DurationHolder

/**
 * Builds one value on demand, chosen by the integer kind fixed at construction, so a single
 * function type can stand in for many different factories. Several kinds build
 * kotlinx.serialization serializers for singleton config objects, enums or a list. Kinds 0 and 11
 * only touch a holder property and return null. The other kinds build channels, drawing values,
 * sheet objects and three colour palettes. No state is kept between calls, and any kind outside 0
 * to 28 falls through to the else branch, so a wrong kind fails quietly instead of throwing.
 */
class ConfigProvider(val kind: Int) : () -> Any? {
    /**
     * No range check is done on kind, so a negative or too-large value returns
     * ConnectionState.serializer() rather than an error.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The read value is thrown away, so only what the access itself does matters, such as
            // running the getter or the holder's first-use initialisation.
            LocalsHolder.local
            null
        }
        // Kinds 1 and 2 give equal but separate DurationHolder(0L) instances.
        1 -> DurationHolder(0L)
        2 -> DurationHolder(0L)
        // The string is the serial name written for the object, so changing it changes what stored
        // or sent data must carry to decode back to the same singleton.
        3 -> ObjectSerializer(
            "com.x.grok.history.DefaultGrokHistoryRootComponent.Config.History", History, emptyArray()
        )
        4 -> ObjectSerializer(
            "com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Settings", Settings, emptyArray()
        )
        5 -> ObjectSerializer(
            "com.x.grok.history.DefaultGrokHistoryRootComponent.Config.Tasks", Tasks, emptyArray()
        )
        // Channel.BUFFERED gives kotlinx.coroutines' default buffer capacity, so senders suspend
        // only once that buffer is full; kind 26 builds an equal, separate channel.
        6 -> Channel<Any?>(Channel.BUFFERED)
        7 -> ObjectSerializer(
            "ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Chat", Chat, emptyArray()
        )
        8 -> ObjectSerializer(
            "ai.x.grok.conversation.DefaultGrokConversationComponent.Config.Home", Home, emptyArray()
        )
        // Serializes a List whose elements each go through ItemSerializer.
        9 -> ListWrapperSerializer(ItemSerializer)
        10 -> ShapeDefaults.rounded(24)
        11 -> {
            // As with kind 0, the read is kept for its side effect and the branch yields null.
            LocalsRegistry.local
            null
        }
        12 -> ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.DataControls",
            DataControls, emptyArray()
        )
        13 -> ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.RecentlyDeletedConversation",
            RecentlyDeletedConversation, emptyArray()
        )
        14 -> ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.Root", Root, emptyArray()
        )
        15 -> ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.SharedLinks",
            SharedLinks, emptyArray()
        )
        16 -> ObjectSerializer(
            "com.x.grok.history.settings.DefaultGrokSettingsStackComponent.Config.UserProfile",
            UserProfile, emptyArray()
        )
        17 -> DrawArea()
        // Kind 18 asks for width 10, and kind 20 asks for width 3.
        18 -> StrokeWidth(10)
        // The bare reads of DrawDefaults.radius, SolidColor.fallback and DrawBrush.defaults are
        // kept for their access effects; their values are not used there.
        19 -> {
            DrawDefaults.radius
            val base = Colors.base
            SolidColor.fallback
            // 16L is kept as is; any other color is dimmed to 70% of its alpha.
            val tintColor = if (base != 16L) Colors.withAlpha(Colors.alpha(base) * 0.7F, base) else base
            val tint = SolidColor(tintColor)
            val radius = DrawDefaults.radius
            DrawBrush.defaults
            val fallbackTint = SolidColor.fallback
            val tints = listOf(tint)
            // The brush gets the untouched base colour, a one-element tint list holding the dimmed
            // colour, the radius, a fixed 0.15F and the fallback tint, in that order.
            DrawBrush(base, tints, radius, 0.15F, fallbackTint)
        }
        20 -> StrokeWidth(3)
        21 -> SheetState()
        22 -> SheetContent()
        // The leading Boolean is true only for this palette, and kinds 24 and 25 pass false. The
        // twelve colours that follow mix named BaseColors with raw ARGB values, and their
        // positions must match Palette's parameter order.
        23 -> Palette(
            true,
            BaseColors.white,
            BaseColors.white,
            BaseColors.muted,
            ColorFactory.fromArgb(4292270819L),
            BaseColors.black,
            ColorFactory.fromArgb(4279997920L),
            ColorFactory.fromArgb(2161564387L),
            ColorFactory.fromArgb(4294506485L),
            Colors.withAlpha(0.75F, BaseColors.black),
            BaseColors.black,
            BaseColors.border,
            BaseColors.divider,
        )
        24 -> Palette(
            false,
            BaseColors.black,
            BaseColors.black,
            ColorFactory.fromArgb(4287142310L),
            ColorFactory.fromArgb(4282209382L),
            BaseColors.foreground,
            BaseColors.accent,
            ColorFactory.fromArgb(4281877581L),
            ColorFactory.fromArgb(4279574571L),
            ColorFactory.fromArgb(3205832747L),
            ColorFactory.fromArgb(4279245090L),
            ColorFactory.fromArgb(4279644227L),
            ColorFactory.fromArgb(4279772208L),
        )
        25 -> Palette(
            false,
            ColorFactory.fromArgb(4292467161L),
            ColorFactory.fromArgb(4292467161L),
            ColorFactory.fromArgb(4286350218L),
            ColorFactory.fromArgb(2151433811L),
            BaseColors.black,
            BaseColors.accent,
            ColorFactory.fromArgb(4280625453L),
            ColorFactory.fromArgb(4278848010L),
            Colors.withAlpha(0.5F, BaseColors.foreground),
            ColorFactory.fromArgb(4280887593L),
            ColorFactory.fromArgb(4278525227L),
            ColorFactory.fromArgb(4279572508L),
        )
        26 -> Channel<Any?>(Channel.BUFFERED)
        // The enum's constants are passed as they are, so renaming or reordering ConnectionState
        // changes how stored values decode; the Speaker serializer for kind 28 works the same way.
        27 -> createSimpleEnumSerializer(
            "ai.x.grok.voice.GrokVoiceController.Connection", ConnectionState.values()
        )
        28 -> createSimpleEnumSerializer(
            "ai.x.grok.voice.GrokVoiceController.Speaker", ActiveSpeaker.values()
        )
        else -> ConnectionState.serializer()
    }
}

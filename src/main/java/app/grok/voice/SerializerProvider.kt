/*
 * Returns one value chosen by an index fixed at construction: mostly kotlinx serializers, but also
 * a dispatcher, constants, freshly built objects, null or a thrown error. Each invoke re-evaluates
 * the branch, so nothing is cached between calls.
 */
package app.grok.voice

import app.analytics2.VideoGenMode
import app.imagefeed.events.ImageFeedEvent
import app.image.feed.DisplayMode
import app.imagefeed2.ImageFeed
import app.grok.homeandhistory.History
import app.grok.homeandhistory.LoginRedirectSource
import functions.Supplier
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * There is no range check: any index past 28, or any negative one, falls through to the same
 * serializer as 28.
 */
class SerializerProvider(private val index: Int) : Supplier {

    override fun invoke(): Any? {
        val res = when(index) {
            0 -> ActiveSpeaker.serializer()
            // Lists are wrapped here, so callers get a serializer for the whole list rather than
            // for single elements.
            1 -> ListSerializer(Personality.serializer())
            2 -> ListSerializer(Voice.serializer())
            // This is not a serializer; the IO dispatcher is returned as Any like every other
            // branch.
            3 -> Dispatchers.IO
            // Index 4 yields null, so callers must accept a null result.
            4 -> null
            5 -> P2.S0_2.b
            6 -> History.serializer()
            // Index 7 never returns a value; asking for it throws IllegalStateException with this
            // message.
            7 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
            8 -> ImageFeed.serializer()
            9 -> S2.w1_2.a
            10 -> S2.y1_2.a
            11 -> S2.l0_2.f(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                0L, 0L,
                -1, 65535)
            12 -> true
            13 -> 1.0f
            14 -> true
            15 -> f4.f_2(48)
            16 -> false
            17 -> S2.b3_2.a
            // A new random UUID is made on every invoke, so two calls with index 18 give different
            // values.
            18 -> UUID.randomUUID()
            19 -> S2.A3_2(0L, 3)
            20 -> S2.N3_2()
            21 -> f4.f_2(0)
            22 -> V2.d0_2.a
            23 -> S2.Y5_2(V2.c0_2.d, V2.c0_2.e, V2.c0_2.f, V2.c0_2.g, V2.c0_2.h, V2.c0_2.i, V2.c0_2.m, V2.c0_2.n,
                V2.c0_2.o, V2.c0_2.a, V2.c0_2.b, V2.c0_2.c, V2.c0_2.j, V2.c0_2.k, V2.c0_2.l,
                V2.c0_2.d, V2.c0_2.e, V2.c0_2.f, V2.c0_2.g, V2.c0_2.h, V2.c0_2.i, V2.c0_2.m, V2.c0_2.n,
                V2.c0_2.o, V2.c0_2.a, V2.c0_2.b, V2.c0_2.c, V2.c0_2.j, V2.c0_2.k, V2.c0_2.l)
            24 -> ListSerializer(String.serializer())
            25 -> DisplayMode.serializer()
            26 -> VideoGenMode.WithInput.serializer()
            // Resolves concrete ImageFeedEvent subtypes at runtime from the serializers module in
            // use.
            27 -> PolymorphicSerializer(ImageFeedEvent::class)
            28 -> LoginRedirectSource.serializer()
            else -> LoginRedirectSource.serializer()
        }
        return res
    }
}

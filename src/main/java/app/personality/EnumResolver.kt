/*
 * Turns integers into enum constants and glyph data into floats, with the branch chosen by the
 * constructor's kind. Numbers map to constants through fixed tables or the b lookups on U3_2 and
 * O2_2. Any number without a match becomes UNRECOGNIZED. The companion function looks up a
 * Personality by its id string.
 */
package app.personality

import N5.C_2
import N5.I_2
import N5.n_2
import N5.q
import Nf.B6_2
import Nf.O2_2
import Nf.U3_2
import Nf.m3_2
import Pg.E0_2
import Pg.J0_2
import Pg.r_2
import app.ui.search.SearchUi
import com.google.protobuf.n1_2
import voice.repo.Personality

/**
 * kind is read only by b, c, q, n and j; every other override ignores it.
 */
class EnumResolver(
    @JvmField val kind: Int,
) : t1.a_2, N5.g_2, q, cf.a_2, n1_2, E0_2 {

    /**
     * Each branch casts number to Int, so a null or non-Int argument throws. For example, kind 8
     * with 1 gives FORWARDED, and with 7 it gives UNRECOGNIZED.
     */
    override fun b(number: Any?): Any {
        when (kind) {
            8 -> {
                val v = number as Int
                val result = when (v) {
                    0 -> m3_2.CLOUD_AGENT
                    1 -> m3_2.FORWARDED
                    else -> null
                }
                return result ?: m3_2.UNRECOGNIZED
            }
            9 -> {
                val v = number as Int
                val result = U3_2.b(v)
                // Any null from U3_2.b, meaning no match, is replaced by U3_2.UNRECOGNIZED rather
                // than returned.
                return result ?: U3_2.UNRECOGNIZED
            }
            10, 11, 12 -> {
                val v = number as Int
                val result = O2_2.b(v)
                return result ?: O2_2.UNRECOGNIZED
            }
            else -> {
                val v = number as Int
                val result = when (v) {
                    0 -> B6_2.NONE
                    1 -> B6_2.KRISP_ENABLED
                    else -> null
                }
                return result ?: B6_2.UNRECOGNIZED
            }
        }
    }

    override fun apply_2(input: Any?): Any? = input
    override fun a(value: Long): Long = value
    override fun d(): cf.e_2 = SearchUi.fromEpochMillis(System.currentTimeMillis())
    override fun q(p1: Int, p2: Int): I_2 {
        // For any kind except 5, q returns a new n_2; kind 5 throws, as do n and j.
        if (kind != 5) return n_2()
        throw UnsupportedOperationException()
    }
    override fun n(event: C_2) {
        if (kind != 5) return
        throw UnsupportedOperationException()
    }
    override fun j() {
        if (kind != 5) return
        throw UnsupportedOperationException()
    }
    /**
     * Kinds 19–22 and 26–28 divide a constant by glyph.d.f. For example, kind 26 with f = 2 gives
     * 0.5, and f = 0 gives Infinity.
     */
    override fun c(glyph: J0_2): Float {
        when (kind) {
            19 -> return 65536.0f / glyph.d.f
            20 -> return 0.996264f / glyph.d.f
            21 -> return 1.0660349f / glyph.d.f
            22 -> return 12.792419f / glyph.d.f
            23 -> return glyph.d.h(glyph.c)
            24 -> {
                val glyphId = glyph.c
                val result = r_2.m(glyphId)
                return result * 1.0f
            }
            25 -> {
                val shaper = glyph.d
                val glyphId = glyph.c
                val last = glyph.e
                // A glyph.e of -1 is replaced by shaper.j() before calling p.
                return shaper.p(glyphId, if (last == -1) shaper.j() else last)
            }
            26 -> return 1.0f / glyph.d.f
            27 -> return 1.0f / glyph.d.f
            28 -> return 12.0f / glyph.d.f
            else -> {
                val shaper = glyph.d
                val glyphId = glyph.c
                // The metrics row is picked by shaper.j(), and r_2.m's value is scaled by its n
                // over 18. For example, n = 36 and m = 3 give 6.0.
                val metrics: Pg.C_2 = r_2.j[shaper.j()]
                val result = r_2.m(glyphId)
                return metrics.n * (result * 1.0f) / 18.0f
            }
        }
    }

    companion object {
        @JvmStatic
        fun from(personalityId: String): Personality? {
            val values = Personality.values()
            for (i in values.indices) {
                val personality = values[i]
                if (personality.personalityId == personalityId) {
                    return personality
                }
            }
            return null
        }
    }
}

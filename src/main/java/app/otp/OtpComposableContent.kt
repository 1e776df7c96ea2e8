package app.otp

/**
 * The two item contents that OtpDefaults wraps (primaryStyle, secondaryStyle): AbstractDecoder.mfaItems shows them as
 * the MFA list's "mfa_header" and "mfa_subtitle" items (l.b_2.a and l.b_2.b, joined to OtpDefaults: the MFA package's
 * holder of exactly two composable lambdas that no other file uses). Inferred from that one use: each is a LazyListScope
 * item content (item scope, composer, change bits) and is handed no data. No file shows their bodies and no string
 * resource names a header or subtitle of the MFA step, so they draw nothing rather than invented copy.
 */
class OtpComposableContent private constructor(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /** [scope] the LazyItemScope, [composer] the Composer, [changed] the change bits; nothing is drawn. */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = Unit

    companion object {
        /** The MFA list's header item (kind 0). */
        @JvmField val PRIMARY = OtpComposableContent(0)

        /** The MFA list's subtitle item (kind 1). */
        @JvmField val SECONDARY = OtpComposableContent(1)
    }
}

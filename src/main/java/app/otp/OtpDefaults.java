package app.otp;

import e3.d_2;

/**
 * Each constant pairs a fixed integer key with one OtpComposableContent entry.
 */
public abstract class OtpDefaults {

    public static final d_2 primaryStyle = new d_2(472471135, OtpComposableContent.PRIMARY, false);
    public static final d_2 secondaryStyle = new d_2(1712742728, OtpComposableContent.SECONDARY, false);
}

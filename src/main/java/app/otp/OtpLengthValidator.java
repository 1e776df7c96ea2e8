package app.otp;

import Ce.E_2;
import He.c_2;
import Je.j_2;
import com.google.android.gms.internal.measurement.B2_2;
import kotlin.jvm.functions.Function2;
import app.context.A_2;

public final class OtpLengthValidator extends j_2 implements Function2 {

    public final int otpCount;
    public final String text;

    public OtpLengthValidator(String str, int i, c_2 continuation) {
        super(2, continuation);
        this.text = str;
        this.otpCount = i;
    }

    @Override
    public final c_2 create(Object obj, c_2 continuation) {
        return new OtpLengthValidator(text, otpCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped, so callers always get the unit value, or the
        // exception for text that is too long.
        OtpLengthValidator localOtpLengthValidator =
                (OtpLengthValidator) create((A_2) obj, (c_2) obj2);
        E_2 localUnit = E_2.a;
        localOtpLengthValidator.invokeSuspend(localUnit);
        return localUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Ie.a_2 localCoroutineSingletons = Ie.a_2.COROUTINE_SUSPENDED;
        q5.a_2.H(obj);
        // Text of exactly otpCount characters passes, and an empty string always passes. Only
        // longer text is rejected.
        boolean bool = text.length() <= otpCount ? true : false;
        if (bool) {
            return E_2.a;
        }
        String str = B2_2.j(otpCount, "Otp text value must not have more than otpCount: ", " characters");
        throw new IllegalArgumentException(str.toString());
    }
}

/*
 * Checks inside a coroutine that the OTP text is no longer than otpCount, returning Unit on
 * success and throwing IllegalArgumentException otherwise. invoke makes a fresh copy through
 * create and runs invokeSuspend on it at once, so the check never suspends.
 */
package app.otp;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.google.android.gms.internal.measurement.B2_2;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class OtpLengthValidator extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int otpCount;
    public final String text;

    public OtpLengthValidator(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.otpCount = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OtpLengthValidator(text, otpCount, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OtpLengthValidator localOtpLengthValidator =
                (OtpLengthValidator) create((CoroutineScope) obj, (Continuation) obj2);
        Unit localUnit = Unit.INSTANCE;
        localOtpLengthValidator.invokeSuspend(localUnit);
        return localUnit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons localCoroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result before the check runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // Equal length passes: with otpCount 4, "1234" returns Unit while "12345" throws, and a
        // negative otpCount fails every string.
        boolean bool = text.length() <= otpCount ? true : false;
        if (bool) {
            return Unit.INSTANCE;
        }
        // The message is built from otpCount and the two text fragments.
        String str = B2_2.j(otpCount, "Otp text value must not have more than otpCount: ", " characters");
        throw new IllegalArgumentException(str.toString());
    }
}

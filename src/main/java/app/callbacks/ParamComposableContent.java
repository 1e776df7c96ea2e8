/*
 * Turns seven composable calls into a Function2 invoked with a Composer and an Integer. Each call
 * takes a captured object, a Modifier, a long and two ints. The id selects the branch, and two
 * constructors set the id themselves so that their parameter types line up with the branch that
 * casts them.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import icons.IconResource;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.block.AttachmentBlockKt;
import io.intercom.android.sdk.survey.block.TextBlockKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.tickets.TicketProgressIndicatorKt;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ParamComposableContent implements Function2 {
    public final int id;
    public final Object captured;
    /**
     * argument and extra change roles by branch. In cases 0 and 1, argument is the change mask and
     * extra is passed last. In case 2, extra is the mask and argument is the first call parameter.
     */
    public final int argument;
    public final Modifier modifier;
    public final long packedValue;
    public final int extra;

    /**
     * This constructor always sets id 2, which matches the branch that casts captured back to
     * S2.G0_2 and calls b on it.
     */
    public ParamComposableContent(S2.G0_2 captured, int argument, Modifier modifier, long packedValue, int extra) {
        this.id = 2;
        this.captured = captured;
        this.argument = argument;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.extra = extra;
    }

    /**
     * The two general constructors differ only in whether the Modifier or captured comes first,
     * and the caller's id must match the type that captured holds.
     */
    public ParamComposableContent(Modifier modifier, Object captured, long packedValue, int argument, int extra, int id) {
        this.id = id;
        this.modifier = modifier;
        this.captured = captured;
        this.packedValue = packedValue;
        this.argument = argument;
        this.extra = extra;
    }

    public ParamComposableContent(Object captured, Modifier modifier, long packedValue, int argument, int extra, int id) {
        this.id = id;
        this.captured = captured;
        this.modifier = modifier;
        this.packedValue = packedValue;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * This constructor sets id 6, which no case matches, so invoke takes the default branch and
     * casts captured back to List.
     */
    public ParamComposableContent(List captured, long packedValue, Modifier modifier, int argument, int extra) {
        this.id = 6;
        this.captured = captured;
        this.packedValue = packedValue;
        this.modifier = modifier;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The lowest bit of argument is set before conversion, so an argument of 2 is
                // passed on as W2.z_2.E(3), while extra goes through untouched.
                int flags = W2.z_2.E(this.argument | 1);
                long size = this.packedValue;
                int extra = this.extra;
                f_2.a((P2.o_2) this.captured, this.modifier, size, composer, flags, extra);
                return Ce.E_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = W2.z_2.E(this.argument | 1);
                Modifier modifier = this.modifier;
                s5.b_2.c((IconResource) this.captured, modifier, this.packedValue, composer, flags, this.extra);
                return Ce.E_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike cases 0 and 1, this branch takes the mask from extra, and argument
                // becomes the first parameter of b.
                int flags = W2.z_2.E(this.extra | 1);
                Modifier modifier = this.modifier;
                long size = this.packedValue;
                ((S2.G0_2) this.captured).b(this.argument, modifier, size, composer, flags);
                return Ce.E_2.a;
            }
            // Cases 3 to 5 and the default branch pass argument, extra and the unboxed Integer
            // unchanged, and return the target's own result.
            case 3:
                return AttachmentBlockKt.b(this.modifier, (BlockAttachment) this.captured, this.packedValue, this.argument, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return TextBlockKt.k((String) this.captured, this.modifier, this.packedValue, this.argument, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ValidationErrorComponentKt.a(this.modifier, (ValidationError.ValidationStringError) this.captured, this.packedValue, this.argument, this.extra, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TicketProgressIndicatorKt.c((List) this.captured, this.packedValue, this.modifier, this.argument, this.extra, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

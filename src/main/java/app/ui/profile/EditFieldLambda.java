package app.ui.profile;

import S2.e5_2;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.chat3.u0_2;

/**
 * Each singleton renders one localized string through e5_2.d. The constant names do not follow
 * kind order: LAST_NAME is 0 and FIRST_NAME is 2.
 */
public final class EditFieldLambda implements Function2 {
    public static final EditFieldLambda LAST_NAME = new EditFieldLambda(0);
    public static final EditFieldLambda BIRTH_DATE = new EditFieldLambda(1);
    public static final EditFieldLambda FIRST_NAME = new EditFieldLambda(2);
    public static final EditFieldLambda TITLE = new EditFieldLambda(3);
    public final int kind;

    public EditFieldLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Renders unless the low two bits equal 2 and z() returns true, in which case Q()
                // is called. Every case follows this rule.
                if ((((Number) obj2).intValue() & 3) != 2 || !((W2.s_2) composer).z()) {
                    // Only the text and the composer are supplied. Every other argument is left
                    // null, zero or false.
                    e5_2.d(u0_2.M(composer, R.string.edit_profile_settings_last_name_placeholder), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    ((W2.s_2) composer).Q();
                }
                return Ce.E_2.a;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((W2.s_2) composer2).z()) {
                    e5_2.d(u0_2.M(composer2, R.string.edit_profile_settings_select_birth_date), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    ((W2.s_2) composer2).Q();
                }
                return Ce.E_2.a;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((W2.s_2) composer3).z()) {
                    e5_2.d(u0_2.M(composer3, R.string.edit_profile_settings_first_name_placeholder), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    ((W2.s_2) composer3).Q();
                }
                return Ce.E_2.a;
            // TITLE (kind 3) and any unknown kind show edit_profile_settings.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((W2.s_2) composer4).z()) {
                    e5_2.d(u0_2.M(composer4, R.string.edit_profile_settings), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    ((W2.s_2) composer4).Q();
                }
                return Ce.E_2.a;
        }
    }
}

/*
 * Four shared composable bodies, one per static instance, each drawing one text line with
 * SurveyDivider.timestamp from an edit-profile string resource. The kind set at construction
 * selects the resource: 0 the last name placeholder, 1 the birth date prompt, 2 the first name
 * placeholder, and any other value the settings title. All other timestamp arguments are constant;
 * 262142 has every bit from 1 to 17 set and bit 0 clear. Each branch skips to the group end when
 * the changed mask's low two bits equal 2 and the composer is skipping.
 */
package app.ui.profile;

import app.ui.compose2.SurveyDivider;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import app.chat3.ChatUiKt;

public final class EditFieldLambda implements Function2 {
    /**
     * Instance names match the string each kind displays, so TITLE relies on the default branch.
     */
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
                // A mask of 2 with skipping on keeps the previous output; any other low bits
                // redraw the text.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer, R.string.edit_profile_settings_last_name_placeholder), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer2, R.string.edit_profile_settings_select_birth_date), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer3, R.string.edit_profile_settings_first_name_placeholder), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            // Covers kind 3 and any value outside 0 to 2.
            default:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    SurveyDivider.timestamp(ChatUiKt.getStringRes(composer4, R.string.edit_profile_settings), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Draws one attachment menu row as a Compose lambda that takes a Composer and an integer of
 * changed flags. The kind field picks photos, files or camera, and each row draws its icon and
 * string-resource label through renderLabeledText with the same padding. The three shared
 * instances below cover these kinds.
 */
package app.chat.input;

import kotlin.Unit;

import ai.x.grok.R;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.chat3.ChatUiKt;
import app.compose.ComposeUtilsKt;
import runtime.ModifierUtils;
import app.icons.IconResource;

import kotlin.jvm.functions.Function2;

public final class AttachmentMenuItem implements Function2 {
    /**
     * These three fixed instances are the ones AttachmentMenuItems wraps.
     */
    public static final AttachmentMenuItem PHOTOS = new AttachmentMenuItem(0);
    public static final AttachmentMenuItem FILES = new AttachmentMenuItem(1);
    public static final AttachmentMenuItem CAMERA = new AttachmentMenuItem(2);
    public final int kind;

    public AttachmentMenuItem(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The row is drawn unless the low two bits equal 2 and the composer is skipping.
                // Flags 2 with skipping true go to the end of the group and draw nothing. Flags 0
                // or 1, or skipping false, draw the row.
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Every row builds a new IconResource and uses the same padding and flag value
                    // 384, so a layout change has to be repeated in all three cases.
                    ComposeUtilsKt.renderLabeledText(new IconResource(R.drawable.ic_image, false), ChatUiKt.getStringRes(composer, R.string.grok_input_menu_photos), ModifierUtils.padding(Modifier.Companion, 0.0f, 4), composer, 384);
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    ComposeUtilsKt.renderLabeledText(new IconResource(R.drawable.ic_document, false), ChatUiKt.getStringRes(composer2, R.string.grok_input_menu_files), ModifierUtils.padding(Modifier.Companion, 0.0f, 4), composer2, 384);
                } else {
                    ((Composer) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kind 2 and any larger value land here, so an out-of-range kind shows the camera row
            // instead of failing.
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    ComposeUtilsKt.renderLabeledText(new IconResource(R.drawable.ic_camera, false), ChatUiKt.getStringRes(composer3, R.string.grok_input_menu_camera), ModifierUtils.padding(Modifier.Companion, 0.0f, 4), composer3, 384);
                } else {
                    ((Composer) composer3).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

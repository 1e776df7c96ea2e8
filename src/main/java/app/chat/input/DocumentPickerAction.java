/*
 * Starts a system picker through a captured ActivityResultLauncher. Kind 0 launches the visual
 * media request from ImageFeedUtils.createPickerConfig, and any other kind launches with a MIME
 * type array of PDFs and images.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import app.feed.ImageFeedUtils;

public final class DocumentPickerAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    /**
     * The launcher must be registered for a contract whose input matches the kind: a
     * PickVisualMediaRequest for kind 0 and a String array otherwise.
     */
    public DocumentPickerAction(ActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PickVisualMediaRequest request = ImageFeedUtils.createPickerConfig();
                this.launcher.launch(request);
                return Unit.INSTANCE;
            default:
                String[] mimeTypes = {"application/pdf", "image/*"};
                this.launcher.launch(mimeTypes);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Starts a system picker through a captured ActivityResultLauncher. Kind 0, and any kind above 1,
 * launch the visual media request from ImageFeedUtils.createPickerConfig. Kind 1 launches a MIME
 * type array of PDFs and images.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import app.feed.ImageFeedUtils;

public final class FilePickerAction implements Function0 {
    public final int kind;
    public final ActivityResultLauncher launcher;

    /**
     * The launcher's contract input must match the kind: a PickVisualMediaRequest for every kind
     * except 1, which needs a String array.
     */
    public FilePickerAction(ActivityResultLauncher launcher, int kind) {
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
            case 1:
                String[] mimeTypes = {"application/pdf", "image/*"};
                this.launcher.launch(mimeTypes);
                return Unit.INSTANCE;
            default:
                PickVisualMediaRequest request2 = ImageFeedUtils.createPickerConfig();
                this.launcher.launch(request2);
                return Unit.INSTANCE;
        }
    }
}

package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.feed.ImageFeedUtils;

public final class FilePickerAction implements Function0 {
    public final int kind;
    public final i1.m_2 launcher;

    public FilePickerAction(i1.m_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 2 both launch the picker config; kind 1 launches with a MIME type array.
        switch (this.kind) {
            case 0:
                k1.l_2 request = ImageFeedUtils.createPickerConfig();
                this.launcher.a(request);
                return Unit.INSTANCE;
            case 1:
                // Limits document picks to PDFs and images of any subtype.
                String[] mimeTypes = {"application/pdf", "image/*"};
                this.launcher.a(mimeTypes);
                return Unit.INSTANCE;
            default:
                k1.l_2 request2 = ImageFeedUtils.createPickerConfig();
                this.launcher.a(request2);
                return Unit.INSTANCE;
        }
    }
}

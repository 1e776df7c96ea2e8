package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.feed.ImageFeedUtils;

public final class DocumentPickerAction implements Function0 {
    public final int kind;
    public final i1.m_2 launcher;

    public DocumentPickerAction(i1.m_2 launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        // Kind 0 launches the picker config; any other kind launches with PDF and image MIME
        // types.
        switch (this.kind) {
            case 0:
                k1.l_2 request = ImageFeedUtils.createPickerConfig();
                this.launcher.a(request);
                return Unit.INSTANCE;
            default:
                String[] mimeTypes = {"application/pdf", "image/*"};
                this.launcher.a(mimeTypes);
                return Unit.INSTANCE;
        }
    }
}

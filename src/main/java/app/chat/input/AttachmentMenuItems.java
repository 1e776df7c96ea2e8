package app.chat.input;

public abstract class AttachmentMenuItems {
    /**
     * Built once at class load; each wraps one shared AttachmentMenuItem.
     */
    public static final e3.d_2 camera = new e3.d_2(557143029, AttachmentMenuItem.CAMERA, false);

    public static final e3.d_2 photos = new e3.d_2(-1274875055, AttachmentMenuItem.PHOTOS, false);

    public static final e3.d_2 files = new e3.d_2(-2085649461, AttachmentMenuItem.FILES, false);
}

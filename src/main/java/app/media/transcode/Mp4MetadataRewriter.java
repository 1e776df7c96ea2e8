package app.media.transcode;

import Ce.E_2;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function2;

import mp4.AtomCopier;

import app.context.A_2;

import Oe.c_2;

import W7.g_2;

import ui.textfield.internal.ComposeTextFieldsKt;

/**
 * Writes outputFile from inputFile. AtomCopier is given the udta payload read from the moov atom
 * of originalFile.
 */
public final class Mp4MetadataRewriter extends Je.j_2 implements Function2 {
    public final File originalFile;
    public final File inputFile;
    public final File outputFile;

    public Mp4MetadataRewriter(File file, File file2, File file3, He.c_2 continuation) {
        super(2, continuation);
        this.originalFile = file;
        this.inputFile = file2;
        this.outputFile = file3;
    }

    @Override
    public final He.c_2 create(Object obj, He.c_2 continuation) {
        return new Mp4MetadataRewriter(this.originalFile, this.inputFile, this.outputFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Always returns unit. The work is synchronous, so this returns only once outputFile is
        // written or an exception is thrown.
        Mp4MetadataRewriter mp4MetadataRewriter = (Mp4MetadataRewriter) create((A_2) obj, (He.c_2) obj2);
        E_2 unit = E_2.a;
        mp4MetadataRewriter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Ie.a_2 coroutineSuspended = Ie.a_2.COROUTINE_SUSPENDED;
            q5.a_2.H(obj);
            // Both sources must exist and outputFile must not, so an existing file is never
            // overwritten.
            if (!this.originalFile.exists()) {
                throw new IllegalStateException("Original file doesn't exist: " + this.originalFile);
            }
            if (!this.inputFile.exists()) {
                throw new IllegalStateException("Input file doesn't exist: " + this.inputFile);
            }
            if (this.outputFile.exists()) {
                throw new IllegalStateException("Output file exists: " + this.outputFile);
            }
            DataInputStream dataInputStream = new DataInputStream(new FileInputStream(this.originalFile));
            byte[] bArr;
            // Looks for the 'udta' payload inside the 'moov' atom of the original file
            loop0:
            while (true) {
                bArr = null;
                try {
                    AtomHeader header;
                    try {
                        header = ComposeTextFieldsKt.readSizedRect(dataInputStream);
                    } catch (EOFException e) {
                        // EOF between top-level atoms ends the search with no payload. EOF while
                        // reading a child of moov is not caught here and fails the rewrite.
                        break;
                    }
                    // 1836019574 is 'moov'
                    if (header.type != 1836019574) {
                        // Skips by content width, which leaves the stream at the next top-level
                        // header.
                        dataInputStream.skipBytes(ComposeTextFieldsKt.availableContentWidth(header));
                        continue;
                    }
                    int i = 0;
                    int consumed = 0;
                    while (true) {
                        if (consumed >= ComposeTextFieldsKt.availableContentWidth(header)) {
                            // The moov children ran out without a udta. The scan resumes with the
                            // next top-level atom, and bArr is reset to null.
                            continue loop0;
                        }
                        AtomHeader child = ComposeTextFieldsKt.readSizedRect(dataInputStream);
                        // The running total of child sizes is what ends the walk through moov.
                        consumed += child.size;
                        // 1969517665 is 'udta'
                        if (child.type == 1969517665) {
                            int length = ComposeTextFieldsKt.availableContentWidth(child);
                            // Checks the size before allocating, so a corrupt header cannot
                            // request a negative or oversized array.
                            if (length < 0 || length > this.originalFile.length()) {
                                throw new IllegalStateException("Invalid udta atom size: " + child.size);
                            }
                            bArr = new byte[length];
                            for (; i < length; i++) {
                                bArr[i] = dataInputStream.readByte();
                            }
                            break;
                        }
                        dataInputStream.skipBytes(ComposeTextFieldsKt.availableContentWidth(child));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        g_2.l(dataInputStream, th);
                    }
                }
                // Only reached after a udta is read, so the first one found wins.
                break;
            }
            g_2.l(dataInputStream, null);
            E_2 unit = E_2.a;
            // With no payload, the output comes from c_2.d0 on inputFile and AtomCopier is not
            // used.
            if (bArr == null) {
                c_2.d0(this.inputFile, this.outputFile);
                return unit;
            }
            DataInputStream dataInputStream2 = new DataInputStream(new FileInputStream(this.inputFile));
            try {
                DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.outputFile));
                try {
                    AtomCopier atomCopier = new AtomCopier(dataInputStream2, dataOutputStream, bArr, 17);
                    // Copying stops once copyNextAtom returns a negative value.
                    while (atomCopier.copyNextAtom(true) >= 0) {
                    }
                    // Flushes so every copied byte reaches outputFile before the stream is handed
                    // to g_2.l.
                    dataOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        g_2.l(dataOutputStream, th);
                    }
                }
                g_2.l(dataOutputStream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    g_2.l(dataInputStream2, th);
                }
            }
            g_2.l(dataInputStream2, null);
            return unit;
        } catch (Throwable th) {
            // Checked I/O errors and the IllegalStateExceptions above escape unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

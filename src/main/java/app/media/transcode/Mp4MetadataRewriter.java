/*
 * Copies an MP4 input file to a new output while carrying over the udta payload found inside the
 * moov atom of a separate original file. invokeSuspend first checks that the original and the
 * input exist and that the output does not. It then scans the original's top-level atoms for moov,
 * and moov's children for udta, reading that payload into a byte array. If no payload turns up,
 * the input is copied unchanged; otherwise AtomCopier streams the input to the output atom by
 * atom, given the payload.
 */
package app.media.transcode;

import kotlin.Unit;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function2;

import mp4.AtomCopier;

import kotlinx.coroutines.CoroutineScope;

import kotlin.io.FilesKt;

import kotlin.io.CloseableKt;

import ui.textfield.internal.ComposeTextFieldsKt;

public final class Mp4MetadataRewriter extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final File originalFile;
    public final File inputFile;
    public final File outputFile;

    public Mp4MetadataRewriter(File file, File file2, File file3, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.originalFile = file;
        this.inputFile = file2;
        this.outputFile = file3;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new Mp4MetadataRewriter(this.originalFile, this.inputFile, this.outputFile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Mp4MetadataRewriter mp4MetadataRewriter = (Mp4MetadataRewriter) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        mp4MetadataRewriter.invokeSuspend(unit);
        // The body runs to completion without suspending, so Unit is returned whatever
        // invokeSuspend produced.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            if (!this.originalFile.exists()) {
                throw new IllegalStateException("Original file doesn't exist: " + this.originalFile);
            }
            if (!this.inputFile.exists()) {
                throw new IllegalStateException("Input file doesn't exist: " + this.inputFile);
            }
            // An existing output is refused, so nothing already there is overwritten. The
            // plain-copy branch below also passes overwrite false.
            if (this.outputFile.exists()) {
                throw new IllegalStateException("Output file exists: " + this.outputFile);
            }
            DataInputStream dataInputStream = new DataInputStream(new FileInputStream(this.originalFile));
            byte[] bArr;
            // Looks for the 'udta' payload inside the 'moov' atom of the original file
            loop0:
            while (true) {
                // Reset on every pass, so bArr is non-null after the loop only when a udta payload
                // was read and the break below was reached.
                bArr = null;
                try {
                    AtomHeader header;
                    try {
                        header = ComposeTextFieldsKt.readSizedRect(dataInputStream);
                    } catch (EOFException e) {
                        // Running out of top-level atoms ends the search with no payload.
                        break;
                    }
                    // 1836019574 is 'moov'
                    if (header.type != 1836019574) {
                        // Atoms other than moov are skipped by availableContentWidth(header) bytes
                        // before the next header is read.
                        dataInputStream.skip(ComposeTextFieldsKt.availableContentWidth(header));
                        continue;
                    }
                    int i = 0;
                    long consumed = 0;
                    while (true) {
                        // Once the children's declared sizes reach the moov length from
                        // availableContentWidth, the scan returns to the top level. A moov without
                        // udta therefore leaves bArr null, and later top-level atoms are still
                        // searched.
                        if (consumed >= ComposeTextFieldsKt.availableContentWidth(header)) {
                            continue loop0;
                        }
                        AtomHeader child = ComposeTextFieldsKt.readSizedRect(dataInputStream);
                        consumed += child.size;
                        // 1969517665 is 'udta'
                        if (child.type == 1969517665) {
                            long length = ComposeTextFieldsKt.availableContentWidth(child);
                            // Rejects a negative length, or one longer than the whole original
                            // file, before the array is allocated.
                            if (length < 0 || length > this.originalFile.length()) {
                                throw new IllegalStateException("Invalid udta atom size: " + child.size);
                            }
                            bArr = new byte[(int) length];
                            // Reads the payload byte by byte. A file that ends early raises
                            // EOFException, which is not caught here and propagates out.
                            for (; i < length; i++) {
                                bArr[i] = dataInputStream.readByte();
                            }
                            break;
                        }
                        dataInputStream.skip(ComposeTextFieldsKt.availableContentWidth(child));
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(dataInputStream, th);
                    }
                }
                // Reached only after a udta payload was read; it ends the search.
                break;
            }
            CloseableKt.closeFinally(dataInputStream, null);
            Unit unit = Unit.INSTANCE;
            if (bArr == null) {
                // With no metadata to carry over, the input is copied as is, with overwrite false
                // and an 8192-byte buffer.
                FilesKt.copyTo(this.inputFile, this.outputFile, false, 8192);
                return unit;
            }
            DataInputStream dataInputStream2 = new DataInputStream(new FileInputStream(this.inputFile));
            try {
                DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream(this.outputFile));
                try {
                    AtomCopier atomCopier = new AtomCopier(dataInputStream2, dataOutputStream, bArr, 17);
                    // copyNextAtom is called, each time with true, until it returns a negative
                    // value, which ends the copy.
                    while (atomCopier.copyNextAtom(true) >= 0) {
                    }
                    dataOutputStream.flush();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(dataOutputStream, th);
                    }
                }
                // The output is closed before the input. On failure each stream is still closed by
                // its own handler, and the error is rethrown.
                CloseableKt.closeFinally(dataOutputStream, null);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(dataInputStream2, th);
                }
            }
            CloseableKt.closeFinally(dataInputStream2, null);
            return unit;
        } catch (Throwable th) {
            // Checked exceptions such as IOException leave invokeSuspend unwrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

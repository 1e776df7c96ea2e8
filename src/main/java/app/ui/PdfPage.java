/*
 * Holds a single File as a value object: equals and hashCode depend only on that file, and
 * toString always reports one page and zero spacing.
 */
package app.ui;

import hashing.HashHelpers;

import java.io.File;

/**
 * Represents a page of a PDF to be displayed.
 */
public final class PdfPage {

    public final File file;

    public PdfPage(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PdfPage)) return false;

        PdfPage pdfPage = (PdfPage) other;

        // A null file makes equals and hashCode throw NullPointerException.
        if (!file.equals(pdfPage.file)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = HashHelpers.combine(1, file.hashCode() * 31, 31);
        // Integer.hashCode(0) is 0, so this returns the combine result unchanged.
        return Integer.hashCode(0) + result;
    }

    @Override
    public final String toString() {
        return "PdfPage(file=" + file + ", numberPages=" + 1 + ", " +
                "spaceBetweenPages=" + 0 + ")";
    }
}

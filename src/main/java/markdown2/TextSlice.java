/*
 * Pairs a character sequence with an optional source position, and cuts sub-slices whose position
 * is shifted to match the cut.
 */
package markdown2;

import java.util.Objects;

import org.commonmark.node.SourceSpan;

public final class TextSlice {
    public final CharSequence content;
    public final SourceSpan range;

    public TextSlice(CharSequence content, SourceSpan charrange) {
        // content is required, but range may be null, and slice carries a null range forward.
        Objects.requireNonNull(content, "content must not be null");
        this.content = (CharSequence) content;
        this.range = charrange;
    }

    public final TextSlice slice(int start, int end) {
        CharSequence ncontent = this.content.subSequence(start, end);
        SourceSpan range = this.range;
        int length;
        SourceSpan charrange;
        // A null range or an empty cut gives the slice no range. Otherwise column and index move
        // by start and length becomes end - start, so start 3 and end 7 on column 2 give column 5
        // and length 4.
        if (range != null && (length = end - start) != 0) {
            charrange = SourceSpan.of(
                    range.getLineIndex(), range.getColumnIndex() + start, range.getInputIndex() + start, length
            );
        } else {
            charrange = null;
        }

        TextSlice slice = new TextSlice(ncontent, charrange);
        return slice;
    }
}

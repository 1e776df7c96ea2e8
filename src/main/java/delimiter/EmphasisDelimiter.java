package delimiter;

import org.commonmark.internal.inline.EmphasisDelimiterProcessor;

/**
 * The emphasis delimiter for one character ('*' or '_'): a run of it opens and closes emphasis,
 * two of it strong emphasis.
 */
public final class EmphasisDelimiter extends EmphasisDelimiterProcessor {
    public EmphasisDelimiter(char delimiterChar) {
        super(delimiterChar);
    }
}

/*
 * Callback that appends text for a content context to a supplied StringBuilder, with a boolean
 * option.
 */
package app.text;

import markdown.ContentContext;

public interface TextAppender {
    void appendTo(ContentContext contentContext, StringBuilder stringBuilder, boolean flag);
}

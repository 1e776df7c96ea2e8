// Stands in for compose-richtext's markdown parse options (richtext-commonmark, whose dependencies
// Maven Central does not serve): autolink turns bare addresses into links; the callers pass two
// further switches that nothing here reads.
package com.halilibo.richtext.commonmark

class MarkdownParseOptions(val autolink: Boolean, val second: Boolean, val third: Boolean)

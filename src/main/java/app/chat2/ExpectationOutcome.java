/*
 * Base type for outcomes, each of which must supply a string label.
 */
package app.chat2;

import app.ui.util.ComposeUtils;

public abstract class ExpectationOutcome extends ComposeUtils {
    public abstract String label();
}

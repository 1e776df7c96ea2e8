/*
 * Renders a ButtonRow for a stored chat message and text when called with a Composer and a change
 * mask, unless the composer allows the work to be skipped. Both kind branches run identical code,
 * so kind does not change the output. The fixed arguments passed to ButtonRow.Content are the same
 * on every call.
 */
package app.state;

import Ce.E_2;

import app.richtext.ChatMessage;

import W2.s_2;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import button.ButtonRow;
import content.ContentContext;

public final class ComposableContent implements Function2 {
    public final int kind;
    public final ChatMessage content;
    public final String text;

    public ComposableContent(ChatMessage content, String text, int kind) {
        this.kind = kind;
        this.content = content;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object arg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) arg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    ContentContext contentContext = new ContentContext(false, false, false);
                    // A fresh ContentContext with all three flags false is built on every render,
                    // and the four nulls, the 0 and the 60 are passed unchanged.
                    ButtonRow.Content(this.content, this.text, contentContext, null, null, null, null, composer, 0, 60);
                }
                return E_2.a;
            }
            // Handles every kind other than 0 with the same body as case 0.
            default: {
                Composer composer = (Composer) obj;
                s_2 composerImpl;
                if ((((Number) arg).intValue() & 3) == 2 && (composerImpl = (s_2) composer).z()) {
                    composerImpl.Q();
                } else {
                    ContentContext contentContext = new ContentContext(false, false, false);
                    ButtonRow.Content(this.content, this.text, contentContext, null, null, null, null, composer, 0, 60);
                }
                return E_2.a;
            }
        }
    }
}

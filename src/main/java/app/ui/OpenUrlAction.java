/*
 * Opens a web search result's URL when invoked: it parses the URL into a `Uri`, wraps it in a VIEW
 * intent and starts an activity from the stored `Context`, the same way for every kind.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import pellevo.WebSearchResult;

public final class OpenUrlAction implements Function0 {
    public final int kind;
    public final Context _context;
    public final WebSearchResult _result;

    public OpenUrlAction(Context _context, WebSearchResult _result, int i) {
        this.kind = i;
        this._context = _context;
        this._result = _result;
    }

    /**
     * The two-argument form always uses kind 0; since every branch behaves alike, the kind doesn't
     * change the outcome.
     */
    public OpenUrlAction(WebSearchResult _result, Context _context) {
        this.kind = 0;
        this._result = _result;
        this._context = _context;
    }

    @Override // Se.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String url = this._result.getUrl();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                // `startActivity` throws `ActivityNotFoundException` when nothing can handle the
                // intent, and nothing here catches it.
                this._context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                String url1 = this._result.getUrl();
                Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(url1));
                this._context.startActivity(intent1);
                return Unit.INSTANCE;
            // Covers kind 2 and every other value.
            default:
                String url2 = this._result.getUrl();
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url2));
                this._context.startActivity(intent2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Click action that either opens or copies a URL using the captured Android context, chosen by
 * kind. Kinds 0 and 1 start an ACTION_VIEW activity for the parsed URI, while 2 and any other
 * value copy the URL through ClipboardUtil.
 */
package app.settings2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.ui2.ClipboardUtil;

import kotlin.Unit;

import functions.Supplier;

public final class LinkLauncher implements Supplier {
    public final int kind;

    public LinkLauncher(String str, int i, Context context) {
        this.kind = i;
        this.context = context;
        this.url = str;
    }
    public final Context context;
    public final String url;

    @Override // functions.Supplier
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Uri.parse accepts any string without validating it, so the URL's form is checked
                // only by whichever activity the intent resolves to.
                Intent intentView = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(this.url));
                this.context.startActivity(intentView);
                return Unit.INSTANCE;
            case 1:
                Intent intentAction = new Intent(
                    "android.intent.action.VIEW",
                    Uri.parse(this.url));
                this.context.startActivity(intentAction);
                return Unit.INSTANCE;
            case 2:
                ClipboardUtil.copyToClipboard(this.context, null, this.url);
                return Unit.INSTANCE;
            default:
                ClipboardUtil.copyToClipboard(this.context, null, this.url);
                return Unit.INSTANCE;
        }
    }
}

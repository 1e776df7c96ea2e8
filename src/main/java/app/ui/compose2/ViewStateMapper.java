/*
 * Function1 that turns a SheetValue into a new ParagraphHolder, pairing it with the captured
 * expanded flag, both tap callbacks, mapper and the dismissible flag. Every call builds a fresh
 * object.
 */
package app.ui.compose2;

import kotlin.jvm.functions.Function1;

public final class ViewStateMapper implements Function1 {
    public final boolean expanded;
    public final kotlin.jvm.functions.Function0 onTap;
    public final kotlin.jvm.functions.Function0 onLongTap;
    public final Function1 mapper;
    public final boolean dismissible;

    public ViewStateMapper(boolean expanded, kotlin.jvm.functions.Function0 onTap, kotlin.jvm.functions.Function0 onLongTap, Function1 mapper, boolean dismissible) {
        this.expanded = expanded;
        this.onTap = onTap;
        this.onLongTap = onLongTap;
        this.mapper = mapper;
        this.dismissible = dismissible;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to SheetValue, so anything else throws. It goes fourth in the
        // constructor call, between onLongTap and mapper.
        return new ParagraphHolder(this.expanded, this.onTap, this.onLongTap, (androidx.compose.material3.SheetValue) obj, this.mapper, this.dismissible);
    }
}

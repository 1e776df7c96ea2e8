// Stand-in for androidx.fragment.app.FragmentContainerView (Google Maven only): a frame that holds fragments.
package androidx.fragment.app;

import android.content.Context;
import android.widget.FrameLayout;

public class FragmentContainerView extends FrameLayout {
    public FragmentContainerView(Context context) {
        super(context);
    }
}

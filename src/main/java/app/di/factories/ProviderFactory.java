/*
 * Supplies default values by a fixed integer id: each instance stores its id, and invoke switches
 * on it to return a constant, a shared static object, a freshly built object or null. Ids 7, 9,
 * 11, 12, 18, 19 and the default branch create a new object on every call. Ids 1, 2, 4, 6, 10 and
 * 14 return the same object each time. ProviderLocals wraps id 0, whose value is null.
 */
package app.di.factories;

import Ce.E_2;
import Jf.X_2;
import Jf.m0;
import Se.a_2;
import W2.D_2;
import W2.i1_2;
import actions.ActionBinding;
import ai.x.grok.main.RootNavState;
import android.os.Looper;
import app.theme.AgeVerificationUiStateCompanion;
import app.theme.DarkModeKey;
import app.theme.ThemeDefaults;
import app.theme.ThemeProvider;
import app.theme.TypographyCache;
import app.theme2.SpinnerThemeLocal;
import app.theme2.ThemeStyles;
import app.ui.compose2.ComposeHolder;
import grok.ui.history.HistoryState;
import java.lang.annotation.Annotation;
import network.OkHttpClientHolder;
import session.SessionHolder;
import sync.SyncClock;

public final class ProviderFactory implements a_2 {
    /**
     * Set at construction and never changed; it alone decides which branch invoke takes.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ProviderFactory(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke() {
        switch ($r8$classId) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return "marker";
            case 3: {
                // The local is only read here; the default value is null.
                i1_2 local = AgeVerificationUiStateCompanion.local;
                return null;
            }
            case 4:
                return ThemeDefaults.DEFAULT;
            // Like cases 8 and 13, this reads a local only to discard it and returns null.
            case 5: {
                D_2 local = ThemeProvider.typographyLocal;
                return null;
            }
            case 6:
                return TypographyCache.instance;
            case 7:
                return new ComposeHolder();
            case 8: {
                D_2 local = DarkModeKey.key;
                return null;
            }
            case 9:
                return new SessionHolder();
            case 10:
                return E_2.a;
            case 11:
                return new r2.J_2(0, 0, 0, 0);
            case 12:
                return new ActionBinding(false);
            case 13: {
                D_2 local = SpinnerThemeLocal.local;
                return null;
            }
            // Reads the spinner local, discards it, and hands back the shared ThemeStyles
            // instance.
            case 14: {
                D_2 local = SpinnerThemeLocal.local;
                ThemeStyles localSpinnerThemeStylesPlaceholder = ThemeStyles.INSTANCE;
                return localSpinnerThemeStylesPlaceholder;
            }
            case 15: {
                // The same serializer fills both constructor slots.
                m0 serializer = m0.a;
                return new Jf.J_2(serializer, serializer);
            }
            case 16:
                // The string names the Loading state, and the empty array passes no annotations.
                return new X_2("ai.x.grok.main.RootNavState.Loading", RootNavState.Loading.INSTANCE, new Annotation[0]);
            case 17:
                // Returns the main thread's id boxed as a Long; any exception while reading it
                // yields null instead.
                try {
                    return Looper.getMainLooper().getThread().getId();
                } catch (Exception e) {
                    return null;
                }
            case 18:
                return new SyncClock();
            case 19:
                return new HistoryState(null);
            default:
                // Any id not matched above, including negative ones, lands here and gets a new
                // holder.
                return new OkHttpClientHolder();
        }
    }
}

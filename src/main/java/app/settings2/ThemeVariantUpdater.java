/*
 * Coroutine body that applies a theme variant name to the shared settings state. Each run first
 * logs the raw name to every registered logger whose level is at or below Info. It then enters a
 * compareAndSet loop on state.mutableState that parses the name into a ThemeMode, logs the parsed
 * value and writes a copy of the current settings with only the theme mode changed. The same flow
 * is written by ScreenStateUpdater, which replaces a different field of the same value.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.theme.ThemeMode;

import com.google.android.gms.internal.measurement.B2_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;

import logging.LogLevel;
import logging.LogRegistry;
import logging.Logger2;

import kotlin.ResultKt;

public final class ThemeVariantUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the theme name handed to create; invokeSuspend reads it as a String.
     */
    public Object value;
    public final GrokComponent state;

    public ThemeVariantUpdater(GrokComponent grokComponent, Continuation continuation) {
        super(2, continuation);
        this.state = grokComponent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThemeVariantUpdater themeVariantUpdater = new ThemeVariantUpdater(this.state, continuation);
        themeVariantUpdater.value = obj;
        return themeVariantUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeVariantUpdater) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ThemeMode themeMode;
        MutableStateFlow mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        Iterable iterableValues = LogRegistry.INSTANCE.values();
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : iterableValues) {
            // Keeps loggers whose level compares at or below Info in the enum order; the list is
            // rebuilt from the registry for each message.
            if (((Logger2) obj2).level().compareTo(LogLevel.Info) <= 0) {
                arrayList.add(obj2);
            }
        }
        String strConcat = B2_2.k("Theme variant changed: ", str);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((Logger2) it.next()).log(null, strConcat, null);
        }
        mutableStateFlow = this.state.mutableState;
        // Compare-and-set loop. If another writer changes the state between read and write, the
        // copy is rebuilt from the fresh value, and the log lines repeat on every retry. Only
        // the theme mode is replaced.
        do {
            value = mutableStateFlow.getValue();
            // Reset on each pass so that a failed parse leaves null rather than a mode from an
            // earlier attempt.
            themeMode = null;
            try {
                // The name must match a constant exactly: "LIGHTS_OUT" gives ThemeMode.LIGHTS_OUT,
                // while an unknown name throws IllegalArgumentException, which is swallowed so
                // null is stored as the theme; a null name throws NullPointerException, which is
                // not caught.
                themeMode = ThemeMode.valueOf(str);
            } catch (IllegalArgumentException unused) {
            }
            Iterable iterableValues2 = LogRegistry.INSTANCE.values();
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : iterableValues2) {
                if (((Logger2) obj3).level().compareTo(LogLevel.Info) <= 0) {
                    arrayList2.add(obj3);
                }
            }
            StringBuilder sb = new StringBuilder("Theme variant changed: ");
            // Appending a null mode writes the text null, so an unknown name logs "Theme variant
            // changed: null" after the raw name was logged above.
            sb.append(themeMode);
            String string = sb.toString();
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ((Logger2) it2.next()).log(null, string, null);
            }
        } while (!mutableStateFlow.compareAndSet(value, ((GrokSettingsState) value).copy(themeMode, ((GrokSettingsState) value).getUserProfileData(), ((GrokSettingsState) value).getSubscriptionStatus(), ((GrokSettingsState) value).isTestSubscriptionsEnabled(), ((GrokSettingsState) value).getSupportEnabled(), ((GrokSettingsState) value).getReportEnabled(), ((GrokSettingsState) value).isGrokHapticEnabled(), ((GrokSettingsState) value).isButtonHapticEnabled(), ((GrokSettingsState) value).isEditProfileEnabled(), ((GrokSettingsState) value).isSubscriptionUpsellEnabled())));
        return Unit.INSTANCE;
    }
}

package app.di.factories;

import G3.e_2;
import G3.h_2;
import i3.q;

public abstract class ProviderLocals {

    /**
     * Built on ProviderFactory id 0, so this local's default value is null.
     */
    public static final h_2 defaultProvider = new h_2(new ProviderFactory(0));

    public static final void checkProvidedValue(e_2 scope) {
        // An attached node must not find a value for the default local.
        if (((q) scope).x.F0 && scope.h(defaultProvider) != null) {
            throw new ClassCastException();
        }
    }
}

/*
 * The project's own helpers that the sources call through this merged name.
 */
package com.google.android.gms.internal.measurement;

import app.grok.FeedResult;
import credentials.CredentialsRepository;
import reporting.CrashReporter;

public final class i2_2 {
    private i2_2() {
    }

    /** The crash reporter. */
    public static CrashReporter u() {
        return CrashReporter.getInstance();
    }

    /** The credential the repository holds now; null before it is loaded and when signed out. */
    public static FeedResult w(CredentialsRepository repository) {
        return repository.getCurrent();
    }
}

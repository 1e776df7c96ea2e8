/*
 * Stands in for the Install Referrer library's service stub (com.android.installreferrer, Google's
 * Maven only): stubVersion is read to load it.
 */
package referrerapi;

public final class ReferrerServiceStub {
    public static final int stubVersion = 0;

    private ReferrerServiceStub() {
    }
}

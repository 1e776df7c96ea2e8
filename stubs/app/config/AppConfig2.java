/*
 * Stands in for a Play services client key (play-services-base's Api.ClientKey, served on Google's
 * Maven only).
 */
package app.config;

public final class AppConfig2 {
    public final int kind;
    public final boolean flag;

    public AppConfig2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}

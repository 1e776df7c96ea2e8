/*
 * Pairs the given Context with a ResultCache created per holder, so two holders never share one
 * cache instance.
 */
package app.otp;

import android.content.Context;
import cache.ResultCache;

public final class AppCacheHolder {

    public final ResultCache cache;
    public final Context context;

    public AppCacheHolder(Context context) {
        ResultCache localResultCache = new ResultCache();
        this.context = context;
        this.cache = localResultCache;
    }
}

/*
 * Groups consent results into categories: storage covers ad and analytics storage, and DMA covers
 * ad user data.
 */
package app.analytics;

public enum ConsentType {
    STORAGE(new RefreshResult[]{RefreshResult.AD_STORAGE, RefreshResult.ANALYTICS_STORAGE}),
    DMA(new RefreshResult[]{RefreshResult.AD_USER_DATA});
    
    public final RefreshResult[] results;

    ConsentType(RefreshResult[] results) {
        this.results = results;
    }
}

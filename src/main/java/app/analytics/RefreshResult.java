package app.analytics;

/**
 * A consent signal of the measurement settings; ConsentType groups them (storage: ad and analytics
 * storage; DMA: ad user data).
 */
public enum RefreshResult {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}

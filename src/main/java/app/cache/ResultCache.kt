package app.cache

/**
 * A per-consumer cache that the graph makes fresh for each consumer (app/chat/list/ServiceProviderFactory.kt
 * case 8, app/otp/AppCacheHolder.java). Its consumers only hold it so far.
 */
class ResultCache

package app.action;

/**
 * The standby child's helper; the standby component factory takes nothing, so neither does this.
 */
public final class BaseRequest {
}

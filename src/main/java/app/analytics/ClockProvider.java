package app.analytics;

/** What measurement timestamps are taken with; callers only require that it has a clock. */
public interface ClockProvider {
    Object clock();
}

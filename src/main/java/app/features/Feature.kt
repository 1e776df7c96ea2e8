package app.features

/** A capability that a use case may require. */
public interface Feature

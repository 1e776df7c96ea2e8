package app.usecase

/** Names a use case that features are checked against. */
public interface UseCaseDescriptor

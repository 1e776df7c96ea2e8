package refs

/**
 * The task overlay's child factory under the name G0.DefaultTaskOverlayComponent imports it by: the
 * first commit's history.FunctionReferenceAdapter, whose case 1 builds the overlay's children.
 */
typealias ChildFactoryReference = history.FunctionReferenceAdapter

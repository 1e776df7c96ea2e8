/*
 * Carries one UseCaseDescriptor as a FeatureCheckResult; its toString labels it
 * UnsupportedUseCase.
 */
package app.capability

import app.usecase.UseCaseDescriptor

public data class UnsupportedUseCaseResult(val unsupportedUseCase: UseCaseDescriptor) : FeatureCheckResult {
    override fun toString(): String = "UnsupportedUseCase(unsupportedUseCase=$unsupportedUseCase)"
}

/*
 * Contract for strategies that build a ValueStream from a HeadlineLambda scope.
 */
package app.flow2;

public interface SharingStrategy {
    ValueStream start(HeadlineLambda scope);
}

/*
 * What a call with nothing to return answers: Kotlin's Unit, under the name the Java lambdas use.
 */
package lang;

public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}

/*
 * Implements two fixed start policies chosen by an int: 0 is reported as Eagerly and any other
 * value as Lazily. start builds a CommandFlow differently for each type, and toString returns the
 * matching SharingStarted name.
 */
package app.flow2;

import streams.CommandFlow;

public final class StartedStrategy implements SharingStrategy {
    /**
     * Holds the policy type, not a timeout: 0 for Eagerly, anything else for Lazily.
     */
    public final int subscriptionTimeoutMillis;

    public StartedStrategy(int type) {
        this.subscriptionTimeoutMillis = type;
    }

    @Override
    public ValueStream start(HeadlineLambda scope) {
        // Type 0 ignores the scope and wraps ErrorEffect.START with 3. Every other type builds a
        // MainMediaDisplayMode from the scope with a null second argument.
        switch (subscriptionTimeoutMillis) {
            case 0: {
                ErrorEffect start = ErrorEffect.START;
                return new CommandFlow(3, start);
            }
            default: {
                MainMediaDisplayMode start2 = new MainMediaDisplayMode(scope, null);
                return new CommandFlow(start2);
            }
        }
    }

    @Override
    public final String toString() {
        switch (subscriptionTimeoutMillis) {
            case 0: {
                return "SharingStarted.Eagerly";
            }
            default: {
                return "SharingStarted.Lazily";
            }
        }
    }
}

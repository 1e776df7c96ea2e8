/*
 * Immutable holder for the dependency object passed to its constructor.
 */
package app.login;

import app.settings2.GrokDependencies;

public final class SessionState {
   public final GrokDependencies source;

   public SessionState(GrokDependencies source) {
      this.source = source;
   }
}

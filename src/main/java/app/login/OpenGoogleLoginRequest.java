/*
 * Login effect holding a GetCredentialRequest and a CredentialOption, with value semantics.
 * equals, hashCode and toString all use both fields, so two effects with equal request and option
 * are interchangeable.
 */
package app.login;

import androidx.credentials.CredentialOption;
import androidx.credentials.GetCredentialRequest;

public final class OpenGoogleLoginRequest extends LoginEffect {
   public final GetCredentialRequest request;
   public final CredentialOption googleIdOption;

   public OpenGoogleLoginRequest(GetCredentialRequest request, CredentialOption googleIdOption) {
      this.request = request;
      this.googleIdOption = googleIdOption;
   }

   public final CredentialOption getGoogleIdOption() {
      return this.googleIdOption;
   }

   public final GetCredentialRequest getRequest() {
      return this.request;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OpenGoogleLoginRequest)) {
         return false;
      } else {
         OpenGoogleLoginRequest that = (OpenGoogleLoginRequest)other;
         // Both fields are dereferenced without null checks, so the constructor must receive
         // non-null values or equals and hashCode throw.
         if (!this.request.equals(that.request)) {
            return false;
         } else {
            return this.googleIdOption.equals(that.googleIdOption);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Uses the usual 31-multiplier mix, consistent with equals: equal effects always produce
      // equal hashes.
      return this.request.hashCode() * 31 + this.googleIdOption.hashCode();
   }

   @Override
   public final String toString() {
      // The text says OpenGoogleLogin rather than the class name.
      return "OpenGoogleLogin(request=" + this.request + ", googleIdOption=" + this.googleIdOption + ")";
   }
}

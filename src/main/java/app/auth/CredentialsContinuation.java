/*
 * Holds a suspended getFullUserProfile call on AnonAuthServiceImpl. Its fields keep the key,
 * token, User config and UserCredential across each pause, so the resumed call can pick them up.
 */
package app.auth;

import app.grok.UserCredential;

import app.user.proto.User;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CredentialsContinuation extends ContinuationImpl {
    public final AnonAuthServiceImpl service;
    public int state;
    public Object value;
    public String key;
    public Object token;
    public User config;
    public UserCredential credentials;


    public CredentialsContinuation(AnonAuthServiceImpl service, ContinuationImpl continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes into value here, not into a field named result as in the other
        // continuations.
        this.value = obj;
        this.state |= 0x80000000;
        return this.service.getFullUserProfile(null, this);
    }
}

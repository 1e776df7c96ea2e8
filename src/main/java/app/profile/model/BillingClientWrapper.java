/*
 * Holds the dependencies for billing work and builds one derived state from the credentials flow.
 * The constructor stores four collaborators and does not keep the CredentialsRepository itself.
 */
package app.profile.model;

import app.analytics2.Analytics;
import app.auth.AnonAuthServiceImpl;
import app.auth.CoroutineContextHolder;
import app.grok.ClientProvider;
import app.flow.MappedFlow;
import credentials.CredentialsRepository;

import app.flow2.o0;
import app.flow2.w0_2;
import app.flow2.x_2;

public final class BillingClientWrapper {
    public final AnonAuthServiceImpl config;
    public final CoroutineContextHolder client;
    public final ClientProvider repository;
    public final o0 state;
    public final Analytics store;

    /**
     * The field names do not follow the argument types: repository holds the ClientProvider,
     * client the CoroutineContextHolder, store the Analytics and config the AnonAuthServiceImpl.
     */
    public BillingClientWrapper(ClientProvider clientProvider, CoroutineContextHolder coroutineContextHolder, Analytics analytics, AnonAuthServiceImpl anonAuthServiceImpl, CredentialsRepository credentialsRepository, app.context.A_2 coroutineScope) {

        this.repository = clientProvider;
        this.client = coroutineContextHolder;
        this.store = analytics;
        this.config = anonAuthServiceImpl;
        // Only the repository's flow is used here. It is wrapped in MappedFlow with argument 1,
        // then passed with coroutineScope, w0_2.a and FeedEmpty.INSTANCE to x_2.y.
        this.state = x_2.y(new MappedFlow(credentialsRepository.flow, 1), coroutineScope, w0_2.a, FeedEmpty.INSTANCE);
    }
}

package com.mitano.m2m.server;

/** One part's endpoints: registers its handlers; listed with one line in {@link EndpointRegistry}. */
public interface Endpoints {
    void register(Routes routes);
}

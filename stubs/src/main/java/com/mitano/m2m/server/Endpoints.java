// Replacement server (stands in for the app's backend, which cannot be had): part of stubs/, see stubs/README-server.md.
package com.mitano.m2m.server;

/** One part's endpoints: registers its handlers; listed with one line in {@link EndpointRegistry}. */
public interface Endpoints {
    void register(Routes routes);
}

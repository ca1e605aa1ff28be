package com.obvelio.fundo;

/**
 * Produces a new {@link RequestBuilder} bound to the lazily created singleton factory.
 */
public class RequestFactory {

    /**
     * This field is volatile so that the double-checked read never sees a partly constructed
     * instance.
     */
    private static volatile RequestFactory instance;

    private static RequestFactory getInstance() {
        if (instance == null) {
            synchronized (RequestFactory.class) {
                if (instance == null) instance = new RequestFactory();
            }
        }
        return instance;
    }

    public static RequestBuilder newRequest(Object callbackOwner) {
        return new RequestBuilder(getInstance(), callbackOwner);
    }
}

/*
 * Declares an image-loading interceptor in Kotlin suspend form: intercept takes the chain and a
 * Continuation and returns an Object. The nested Provider supplies a Fetcher.
 */
package app.intercept;

import coil.intercept.RealInterceptorChain;

import kotlin.coroutines.Continuation;

import coil.fetch.Fetcher;

public interface Interceptor {

    interface Provider {
        Fetcher provide();
    }

    Object intercept(RealInterceptorChain chain, Continuation continuation);
}

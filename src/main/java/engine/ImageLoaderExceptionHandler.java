/*
 * Acts as a coroutine context element registered under CoroutineExceptionHandler.Key, so a
 * coroutine context that holds it passes its uncaught exceptions to handleException. It keeps the
 * image loader, but handleException does not read it.
 */
package engine;

import coil.RealImageLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlin.coroutines.CoroutineContext;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(final RealImageLoader imageLoader) {
        super(CoroutineExceptionHandler.Key);
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        // Uncaught coroutine exceptions are ignored.
    }
}

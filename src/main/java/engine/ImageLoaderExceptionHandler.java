package engine;

import coil.RealImageLoader;

import coroutine.ExceptionHandler;

import coroutinecontext.BaseContextElement;

import kotlin.coroutines.CoroutineContext;

public final class ImageLoaderExceptionHandler extends BaseContextElement implements ExceptionHandler {
    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(final RealImageLoader imageLoader) {
        // The key is what identifies this element within a coroutine context.
        super(ExceptionHandler.Key.INSTANCE);
        this.imageLoader = imageLoader;
    }

    @Override
    public void handleException(final CoroutineContext coroutineContext, final Throwable t) {
        // Uncaught coroutine exceptions are ignored.
    }
}

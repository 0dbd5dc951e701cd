/*
 * Declares callbacks for each stage of an image request: start, size resolution, mapping,
 * fetching, decoding, transforming, the ready bitmap, and the end states of success, error or
 * cancel, plus recycle and dispose. The four end-state methods override ImageRequest.Listener, and
 * the rest are added here. NONE implements every callback as a no-op, so a caller can always hold
 * a listener without checking for null.
 */
package engine;

import android.graphics.Bitmap;

import callbacks.ListenerWrapper;

import coil.decode.DecodeResult;
import coil.decode.Decoder;
import coil.decode.Options;

import coil.fetch.FetchResult;
import coil.fetch.Fetcher;

import coil.request.ImageRequest;
import coil.request.ImageResult;

import coil.size.Size;

public interface EventListener extends ImageRequest.Listener {

  /**
   * Shared no-op listener; its methods are final, so this instance cannot be given behaviour by a
   * subclass.
   */
  EventListener NONE = new EventListener() {
    @Override
    public final void onStart(ImageRequest request) {}

    @Override
    public final void onCancel(ImageRequest request) {}

    @Override
    public final void onError(ImageRequest request, Throwable throwable) {}

    @Override
    public final void onSuccess(ImageRequest request, ImageResult.Metadata metadata) {}

    @Override
    public final void onPrepare(ImageRequest request) {}

    @Override
    public final void onSizeResolved(ImageRequest request, Size size) {}

    @Override
    public final void onBitmapReady(ImageRequest request, Bitmap bitmap) {}

    @Override
    public final void onDecodeStart(ImageRequest request, Decoder decoder, Options options) {}

    @Override
    public final void onDecoded(ImageRequest request, Decoder decoder, Options options, DecodeResult result) {}

    @Override
    public final void onTransformed(ImageRequest request, Bitmap bitmap) {}

    @Override
    public final void onFetchStart(ImageRequest request, Fetcher<?> fetcher, Options options) {}

    @Override
    public final void onFetched(ImageRequest request, Fetcher<?> fetcher, Options options, FetchResult result) {}

    @Override
    public final void onMapStart(ImageRequest request, Object input) {}

    @Override
    public final void onMapped(ImageRequest request, Object output) {}

    @Override
    public final void onRecycle(ImageRequest request) {}

    @Override
    public final void onDispose(ImageRequest request) {}
  };

  /**
   * Interface fields are implicitly public static final, so listenerWrapper is built once, when
   * this interface is initialized, and is shared by every user.
   */
  interface EventListenerHolder {

    ListenerWrapper listenerWrapper  = listenerWrapper();
    
    static ListenerWrapper listenerWrapper() {
        // Wraps the no-op listener with the value 2, whose meaning lies inside ListenerWrapper.
        return new ListenerWrapper(EventListener.NONE, 2);
    }
  }

  @Override
  void onStart(ImageRequest request);

  @Override
  void onCancel(ImageRequest request);

  @Override
  void onError(ImageRequest request, Throwable throwable);

  @Override
  void onSuccess(ImageRequest request, ImageResult.Metadata metadata);

  void onPrepare(ImageRequest request);

  void onSizeResolved(ImageRequest request, Size size);

  void onBitmapReady(ImageRequest request, Bitmap bitmap);

  void onDecodeStart(ImageRequest request, Decoder decoder, Options options);

  /**
   * Receives the same decoder and options as onDecodeStart, together with the result they
   * produced.
   */
  void onDecoded(ImageRequest request, Decoder decoder, Options options, DecodeResult result);

  void onTransformed(ImageRequest request, Bitmap bitmap);

  void onFetchStart(ImageRequest request, Fetcher<?> fetcher, Options options);

  /**
   * Receives the same fetcher and options as onFetchStart, together with the result they produced.
   */
  void onFetched(ImageRequest request, Fetcher<?> fetcher, Options options, FetchResult result);

  /**
   * Receives the request's raw input before mapping, and onMapped receives what mapping turned it
   * into.
   */
  void onMapStart(ImageRequest request, Object input);

  void onMapped(ImageRequest request, Object output);


  void onRecycle(ImageRequest request);

  void onDispose(ImageRequest request);
}

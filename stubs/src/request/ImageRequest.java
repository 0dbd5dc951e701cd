// Relocated name of Coil 1.x's image request: wraps coil.request.ImageRequest (final); Listener has
// the callbacks of coil.request.ImageRequest.Listener over these relocated types.
package request;

public final class ImageRequest {
    public final coil.request.ImageRequest request;

    public ImageRequest(coil.request.ImageRequest request) {
        this.request = request;
    }

    public interface Listener {
        void onStart(ImageRequest request);

        void onCancel(ImageRequest request);

        void onError(ImageRequest request, Throwable throwable);

        void onSuccess(ImageRequest request, ImageResult.ResultMetadata metadata);
    }
}

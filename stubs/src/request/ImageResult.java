// Relocated name of Coil 1.x's image result; ResultMetadata wraps coil.request.ImageResult.Metadata.
package request;

public final class ImageResult {
    public static final class ResultMetadata {
        public final coil.request.ImageResult.Metadata metadata;

        public ResultMetadata(coil.request.ImageResult.Metadata metadata) {
            this.metadata = metadata;
        }
    }
}

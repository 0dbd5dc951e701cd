// Relocated name of Coil 1.x's fetch result: wraps coil.fetch.FetchResult (sealed).
package fetch;

public final class FetchResult {
    public final coil.fetch.FetchResult result;

    public FetchResult(coil.fetch.FetchResult result) {
        this.result = result;
    }
}

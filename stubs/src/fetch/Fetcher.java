// Relocated name of Coil 1.x's fetcher: extends coil.fetch.Fetcher.
package fetch;

public interface Fetcher<T> extends coil.fetch.Fetcher<T> {
}

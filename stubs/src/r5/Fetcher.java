// Obfuscated name of Coil 1.x's fetcher: extends coil.fetch.Fetcher.
package r5;

public interface Fetcher<T> extends coil.fetch.Fetcher<T> {
}

package app.downloader;

import http.HttpClient;

public interface DownloadClientProvider {
    /**
     * Returns a builder, so callers can adjust it before building the client.
     */
    public abstract HttpClient.Builder createClient();
}

/*
 * Supplies an OkHttp client builder that download code can configure further before building.
 */
package app.downloader;

import okhttp3.OkHttpClient;

public interface DownloadClientProvider {
    public abstract OkHttpClient.Builder createClient();
}

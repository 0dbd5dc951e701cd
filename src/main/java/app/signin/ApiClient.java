/*
 * Marker interface that adds no members to the Play services Api.Client it extends.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public interface ApiClient extends Api.Client {
}

/*
 * Declares the backend calls as Retrofit suspend functions: sign-in, registration and password
 * reset, the customer's profile and password, the categories and products, a product's download
 * link, orders, saved articles and refs. Each call returns the raw Retrofit Response, so callers
 * must check both the HTTP status and the BaseResponse envelope inside it. Paths are relative to
 * the base URL of the Retrofit instance that creates this interface.
 */
package com.branenex.app.network

import com.branenex.app.common.model.UpdateRefRequest
import com.branenex.app.common.model.UpdateRefsResponse
import com.branenex.app.common.model.db.Category
import com.branenex.app.common.model.db.Product
import com.branenex.app.common.model.network.BaseResponse
import com.branenex.app.common.model.network.ChangePasswordRequest
import com.branenex.app.common.model.network.EmptyResponse
import com.branenex.app.common.model.network.ForgotRequest
import com.branenex.app.common.model.network.GetDownloadUrlResponse
import com.branenex.app.common.model.network.GetProductsResponse
import com.branenex.app.common.model.network.GetSavedArticlesResponse
import com.branenex.app.common.model.network.LoginRequest
import com.branenex.app.common.model.network.OrdersResponse
import com.branenex.app.common.model.network.PasswordlessLoginRequest
import com.branenex.app.common.model.network.PasswordlessLoginResponse
import com.branenex.app.common.model.network.Profile
import com.branenex.app.common.model.network.RegisterRequest
import com.branenex.app.common.model.network.RemoveArticlesRequest
import com.branenex.app.common.model.network.SaveArticleRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The backend API; every answer comes in a [BaseResponse] envelope. */
interface ApiService {
    @POST("auth/login")
    suspend fun login(@Body request: LoginRequest): Response<BaseResponse<String>>

    @POST("auth/register")
    suspend fun register(@Body request: RegisterRequest): Response<BaseResponse<String>>

    @POST("auth/forgot-password")
    suspend fun forgotPassword(@Body request: ForgotRequest): Response<BaseResponse<Boolean>>

    @POST("auth/passwordless")
    suspend fun passwordlessLogin(@Body request: PasswordlessLoginRequest): Response<BaseResponse<PasswordlessLoginResponse>>

    /**
     * The same customer/me path is read with GET here and written with PUT below.
     */
    @GET("customer/me")
    suspend fun getProfile(): Response<BaseResponse<Profile>>

    /**
     * The whole Profile is sent as the body, and a Profile comes back in the envelope.
     */
    @PUT("customer/me")
    suspend fun updateProfile(@Body profile: Profile): Response<BaseResponse<Profile>>

    @POST("customer/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<BaseResponse<Boolean>>

    @GET("categories")
    suspend fun getCategories(): Response<BaseResponse<List<Category>>>

    /**
     * The id goes into the query string, e.g. categoryId 7 requests products?categoryId=7.
     */
    @GET("products")
    suspend fun getProducts(@Query("categoryId") categoryId: Int): Response<BaseResponse<GetProductsResponse>>

    /**
     * Retrofit encodes the sku as one path segment, so a slash inside it is escaped rather than
     * splitting the path.
     */
    @GET("products/{sku}")
    suspend fun getProduct(@Path("sku") sku: String): Response<BaseResponse<Product>>

    /**
     * A separate request from getProduct: the product record and its download answer come from two
     * endpoints.
     */
    @GET("products/{sku}/download")
    suspend fun getDownloadUrl(@Path("sku") sku: String): Response<BaseResponse<GetDownloadUrlResponse>>

    @GET("orders")
    suspend fun getOrders(): Response<BaseResponse<OrdersResponse>>

    /**
     * The token goes into the query string; an empty one is still sent, as syncToken=.
     */
    @GET("saved-articles")
    suspend fun getSavedArticles(@Query("syncToken") syncToken: String): Response<BaseResponse<GetSavedArticlesResponse>>

    @POST("saved-articles")
    suspend fun saveArticles(@Body request: SaveArticleRequest): Response<BaseResponse<EmptyResponse>>

    /**
     * Removal is a POST to its own path, not a DELETE; like saving, it answers with an
     * EmptyResponse.
     */
    @POST("saved-articles/remove")
    suspend fun removeArticles(@Body request: RemoveArticlesRequest): Response<BaseResponse<EmptyResponse>>

    @POST("refs")
    suspend fun updateRef(@Body request: UpdateRefRequest): Response<BaseResponse<UpdateRefsResponse>>
}

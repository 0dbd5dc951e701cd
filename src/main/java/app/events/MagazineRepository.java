/*
 * Data access for magazine issues and products that mixes suspending calls, some returning network
 * response types, with two blocking ones.
 */
package app.events;

import androidx.lifecycle.MutableLiveData;

import app.ui.SingleLiveEvent;

import com.branenex.app.common.model.AError;
import com.branenex.app.common.model.ApiResponse;
import com.branenex.app.common.model.DownloadState;
import com.branenex.app.common.model.MagazineIssue;
import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.network.GetDownloadUrlResponse;
import com.branenex.app.common.model.network.PasswordlessLoginResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending methods return their result through the continuation; getDownloadState and
 * saveProduct run synchronously.
 */
public interface MagazineRepository {
    /**
     * Suspending counterpart of getDownloadState; it completes with the DownloadState for the
     * given issue.
     */
    public abstract Object downloadState(MagazineIssue magazineIssue, Continuation<? super DownloadState> continuation);

    /**
     * Completes with Unit, so loaded products, progress and errors can reach the caller only
     * through the LiveData and events passed in; page selects which page of issues to fetch.
     */
    public abstract Object fetchIssuesPage(int page, MutableLiveData<List<Product>> products, SingleLiveEvent<Boolean> progressEvent, SingleLiveEvent<AError> errorEvent, Continuation<? super Unit> continuation);

    public abstract DownloadState getDownloadState(MagazineIssue magazineIssue);

    public abstract Object getDownloadUrl(String sku, Continuation<? super ApiResponse<GetDownloadUrlResponse>> continuation);

    public abstract Object getProductBySku(String sku, Continuation<? super ApiResponse<Product>> continuation);

    /**
     * Completes with a plain list of products rather than an ApiResponse wrapper.
     */
    public abstract Object getProductsForYear(int year, Continuation<? super List<Product>> continuation);

    public abstract Object passwordlessLogin(String url, Continuation<? super ApiResponse<PasswordlessLoginResponse>> continuation);

    public abstract void saveProduct(Product product);

    public abstract Object loadProduct(String sku, Continuation<? super Product> continuation);

    /**
     * Associates url with the product for sku and completes with Unit.
     */
    public abstract Object setProductDownloadUrl(String sku, String url, Continuation<? super Unit> continuation);
}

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
 * observeProduct run synchronously.
 */
public interface MagazineRepository {
    public abstract Object downloadState(MagazineIssue magazineIssue, Continuation<? super DownloadState> continuation);

    /**
     * The int is a page index; the two live events receive the outcome of the page fetch.
     */
    public abstract Object fetchIssuesPage(int i, MutableLiveData<List<Product>> owner, SingleLiveEvent<Boolean> singleLiveEvent, SingleLiveEvent<AError> singleLiveEvent2, Continuation<? super Unit> continuation);

    public abstract DownloadState getDownloadState(MagazineIssue magazineIssue);

    public abstract Object getDownloadUrl(String str, Continuation<? super ApiResponse<GetDownloadUrlResponse>> continuation);

    public abstract Object getProductBySku(String str, Continuation<? super ApiResponse<Product>> continuation);

    public abstract Object getProductsForYear(int i, Continuation<? super List<Product>> continuation);

    public abstract Object passwordlessLogin(String str, Continuation<? super ApiResponse<PasswordlessLoginResponse>> continuation);

    public abstract void observeProduct(Product product);

    public abstract Object loadProduct(String str, Continuation<? super Product> continuation);

    public abstract Object setProductDownloadUrl(String str, String str2, Continuation<? super Unit> continuation);
}

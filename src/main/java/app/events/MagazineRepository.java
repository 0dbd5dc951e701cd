package app.events;

import androidx.lifecycle.t_2;

import app.ui.SingleLiveEvent;

import com.branenex.app.common.model.ApiResponse;
import com.branenex.app.common.model.DownloadState;
import com.branenex.app.common.model.MagazineIssue;
import com.branenex.app.common.model.db.Product;
import com.branenex.app.common.model.network.GetDownloadUrlResponse;
import com.branenex.app.common.model.network.PasswordlessLoginResponse;

import java.util.List;

import core.Unit;
import coroutines.Continuation;

/**
 * Suspending methods return their result through the continuation; getDownloadState and
 * updateProduct run synchronously.
 */
public interface MagazineRepository {
    public abstract Object resolveDownloadState(MagazineIssue magazineIssue, Continuation<? super DownloadState> continuation);

    /**
     * The int is a page index; the two live events receive the outcome of the page fetch.
     */
    public abstract Object fetchIssuesPage(int i, t_2 owner, SingleLiveEvent singleLiveEvent, SingleLiveEvent singleLiveEvent2, Continuation continuation);

    public abstract DownloadState getDownloadState(MagazineIssue magazineIssue);

    public abstract Object getDownloadUrl(String str, Continuation<? super ApiResponse<GetDownloadUrlResponse>> continuation);

    public abstract Object getProductBySku(String str, Continuation<? super ApiResponse<Product>> continuation);

    public abstract Object getProductsForYear(int i, Continuation<? super List<Product>> continuation);

    public abstract Object passwordlessLogin(String str, Continuation<? super ApiResponse<PasswordlessLoginResponse>> continuation);

    public abstract Unit updateProduct(Product product);

    public abstract Object findProduct(String str, Continuation<? super Product> continuation);

    public abstract Object saveEntry(String str, String str2, Continuation<? super Unit> continuation);
}

/*
 * Keeps one process-wide store bound to the "com.google.android.gms.signin" preferences file and
 * reads the saved default sign-in account from it. getInstance creates the single instance lazily
 * under a static lock. loadSavedAccount reads the default account name, then reads the JSON stored
 * under a key built from that name and turns it into a GoogleSignInAccount. Every preference read
 * goes through readString, which holds the per-instance lock.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import app.util.Checks;

import org.json.JSONException;

public final class SignInAccountStore {

    @GuardedBy("sInstanceLock")
    public static SignInAccountStore sInstance;

    @GuardedBy("lock")
    public final SharedPreferences prefs;

    /**
     * Returns null in three cases: no default name is stored, no JSON exists under the derived
     * key, or turning that JSON into an account throws JSONException.
     */
    public final GoogleSignInAccount loadSavedAccount() {
        String accountName = readString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(accountName)) {
            // The builder's capacity adds 20 for the 19-character "googleSignInAccount" prefix
            // plus the colon; for a name "ab" the capacity is 22 and the finished key is exactly
            // 22 characters.
            String accountNameText = String.valueOf(accountName);
            // The account JSON is stored under "googleSignInAccount:<default account>"
            String accountJson = readString(new StringBuilder(accountNameText.length() + 20).append("googleSignInAccount").append(":").append(accountName).toString());
            if (accountJson != null) {
                try {
                    return GoogleSignInAccount.zab(accountJson);
                } catch (JSONException e) {
                }
            }
        }
        return null;
    }

    public static final ReentrantLock sInstanceLock = new ReentrantLock();

    public final ReentrantLock lock = new ReentrantLock();

    public SignInAccountStore(Context context) {
                this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    /**
     * The lock is released on the normal path just before returning, and in the catch block if
     * construction throws, so it is not left held in either case.
     */
    public static SignInAccountStore getInstance(Context context) {
        Checks.checkNotNull(context);
        ReentrantLock instanceLock = sInstanceLock;
        instanceLock.lock();
        try {
            if (sInstance == null) {
                // Only the application context is passed in, so the shared instance does not
                // depend on the caller's context.
                sInstance = new SignInAccountStore(context.getApplicationContext());
            }
            SignInAccountStore instance = sInstance;
            instanceLock.unlock();
            return instance;
        } catch (Throwable t) {
            sInstanceLock.unlock();
            throw t;
        }
    }

    /**
     * Returns null when the key is absent from the preferences file.
     */
    public final String readString(String key) {
        this.lock.lock();
        try {
            return this.prefs.getString(key, null);
        } finally {
            this.lock.unlock();
        }
    }

}

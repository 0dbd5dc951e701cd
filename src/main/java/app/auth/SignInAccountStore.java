package app.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.concurrent.GuardedBy;

import app.util.Checks;

import org.json.JSONException;

/**
 * Process-wide reader of a saved sign-in account from shared preferences.
 */
public final class SignInAccountStore {

    @GuardedBy("sLk")
    public static SignInAccountStore sInstance;

    @GuardedBy("mLk")
    public final SharedPreferences prefs;

    /**
     * Returns null when no default account is recorded, its JSON entry is missing, or the JSON
     * fails to parse.
     */
    public final GoogleSignInAccount loadSavedAccount() {
        String string = readString("defaultGoogleSignInAccount");
        if (!TextUtils.isEmpty(string)) {
            String strValueOf = String.valueOf(string);
            // The account JSON is stored under "googleSignInAccount:<default account>"
            String strReadString = readString(new StringBuilder(strValueOf.length() + 20).append("googleSignInAccount").append(":").append(string).toString());
            if (strReadString != null) {
                try {
                    return GoogleSignInAccount.zab(strReadString);
                } catch (JSONException unused) {
                }
            }
        }
        return null;
    }

    public static final ReentrantLock sInstanceLock = new ReentrantLock();

    public final ReentrantLock lock = new ReentrantLock();

    public SignInAccountStore(Context context) {
        // Mode 0 opens the preferences privately to this app.
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }

    /**
     * The application context is kept so the singleton does not hold onto an activity.
     */
    public static SignInAccountStore getInstance(Context context) {
        Checks.checkNotNull(context);
        ReentrantLock reentrantLock = sInstanceLock;
        reentrantLock.lock();
        try {
            if (sInstance == null) {
                sInstance = new SignInAccountStore(context.getApplicationContext());
            }
            SignInAccountStore signInAccountStore = sInstance;
            // Unlock happens before return; the catch releases the lock if construction throws,
            // then rethrows.
            reentrantLock.unlock();
            return signInAccountStore;
        } catch (Throwable th2) {
            sInstanceLock.unlock();
            throw th2;
        }
    }

    /**
     * Returns null when the key is absent.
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

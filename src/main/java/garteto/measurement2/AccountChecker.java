/*
 * Caches facts about the device for the measurement component. handlesInitialization computes the
 * current UTC offset in minutes and a lowercase language-country tag. checkAccounts answers
 * whether accounts of type com.google with the service_HOSTED or service_uca feature exist, and
 * stores that answer in hasAccounts along with lastCheckTime. Every getter and checkAccounts calls
 * checkInitialized first, so they must run after initialization.
 */
package garteto.measurement2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.core.content.PermissionChecker;
import garteto.util.StringUtils;

public final class AccountChecker extends BaseComponent {
    /**
     * Tri-state cache: null means no answer yet or an expired one, otherwise the last computed
     * result.
     */
    public Boolean hasAccounts;
    public long lastCheckTime;
    public String locale;
    /**
     * Holds the AccountManager, created lazily from the app context on the first uncached check
     * and reused afterwards.
     */
    public AccountManager logger;
    public long timeOffset;

    public AccountChecker(AnalyticsManager analyticsManager) {
        super(analyticsManager);
    }

    @Override
    public final boolean handlesInitialization() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 15 and 16 are ZONE_OFFSET and DST_OFFSET in milliseconds; their sum is
        // converted to whole minutes, truncating, so 19,800,000 ms for UTC+5:30 gives 330.
        this.timeOffset = TimeUnit.MINUTES.convert((long) (instance.get(15) + instance.get(16)), TimeUnit.MILLISECONDS);
        Locale defaultLocale = Locale.getDefault();
        String language = defaultLocale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = defaultLocale.getCountry().toLowerCase(Locale.ENGLISH);
        // Builder capacity is exactly the length of language plus one plus country, so en and us
        // need five characters.
        this.locale = StringUtils.concat(new StringBuilder((String.valueOf(language).length() + 1) + String.valueOf(country).length()), language, "-", country);
        return false;
    }

    public final long getTimeOffset() {
        checkInitialized();
        return this.timeOffset;
    }

    public final String getLocale() {
        checkInitialized();
        return this.locale;
    }

    public final long getLastCheckTime() {
        checkInitialized();
        return this.lastCheckTime;
    }

    public final boolean checkAccounts() {
        checkInitialized();
        long now = app.getClientInfo().currentTimeMillis();
        // The cached answer is dropped after one day
        if (now - lastCheckTime > 86400000L) {
            this.hasAccounts = null;
        }
        Boolean cached = this.hasAccounts;
        if (cached == null) {
            // A non-zero result means the permission is not granted; false is then cached, so the
            // check is not retried until the cached answer expires.
            if (PermissionChecker.checkSelfPermission(app.context, "android.permission.GET_ACCOUNTS") != 0) {
                app.getLogger().warnLoggerSampled.logMessage("Permission error checking for dasher/unicorn accounts");
                lastCheckTime = now;
                this.hasAccounts = Boolean.FALSE;
                return false;
            }
            if (logger == null) {
                logger = AccountManager.get(app.context);
            }
            try {
                // getResult blocks until the account manager answers; the uca query runs only when
                // no hosted account is found.
                Account[] hostedAccounts = logger.getAccountsByTypeAndFeatures("com.google",
                        new String[]{"service_HOSTED"}, null, null).getResult();
                if (hostedAccounts != null && hostedAccounts.length > 0) {
                    this.hasAccounts = Boolean.TRUE;
                    lastCheckTime = now;
                    return true;
                }
                Account[] ucaAccounts = logger.getAccountsByTypeAndFeatures("com.google",
                        new String[]{"service_uca"}, null, null).getResult();
                if (ucaAccounts != null && ucaAccounts.length > 0) {
                    this.hasAccounts = Boolean.TRUE;
                    lastCheckTime = now;
                    return true;
                }
            } catch (AuthenticatorException | IOException | OperationCanceledException e) {
                app.getLogger().errorLoggerSampled.logWithArg("Exception checking account types", e);
            }
            lastCheckTime = now;
            this.hasAccounts = Boolean.FALSE;
            return false;
        }
        // The cached answer is still valid, so it is returned without querying.
        return cached;
    }
}

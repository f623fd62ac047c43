/*
 * Parcelable request that names the remote service to connect to, with account, scopes, extras and
 * features. The one-argument constructor fills defaults for a new request. The long constructor
 * rebuilds a request from decoded fields, and below version code 2 it resolves the account through
 * the accessor binder instead of keeping the binder. writeToParcel writes every field under a
 * numbered tag inside an object header, and CREATOR is the Parcelable factory for the reverse
 * direction.
 */
package garteto.account;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;


import garteto.common.ConnectionConstants;
import garteto.common.Feature;
import garteto.advertisingid.ParcelHelper;
import garteto.parcel.SafeParcelableBase;
import garteto.scope.Scope;

public class GetServiceRequest extends SafeParcelableBase {
	public static final Parcelable.Creator<GetServiceRequest> CREATOR;
	public final int versionCode;
	public final int serviceId;
	public int authMode;
	public int maxVersion;
	public String gmsPackageName;
	public IBinder accountAccessor;
	public Scope[] scopes;
	public Bundle extras;
	public Account account;
	public Feature[] features;
	public Feature[] featureSet;
	public boolean hasAuthenticatedAccount;
	
	public GetServiceRequest(final int serviceId) {
		// New requests declare version 4, so when rebuilt they take the version 2 and above path
		// that keeps the accessor binder and account as given.
		this.versionCode = 4;
		this.authMode = ConnectionConstants.defaultAuthMode;
		this.serviceId = serviceId;
		this.hasAuthenticatedAccount = true;
	}
	
	static {
		CREATOR = new ServiceRequestCreator();
	}
	
	@Override
	public void writeToParcel(final Parcel parcel, final int n) {

		// The returned header position must be handed to finishObjectHeader at the end, and every
		// field write must fall between those two calls.
		final int header = ParcelHelper.beginObjectHeader(parcel);
		ParcelHelper.writeInt(parcel, 1, this.versionCode);
		ParcelHelper.writeInt(parcel, 2, this.serviceId);
        ParcelHelper.writeInt(parcel, 3, this.authMode);
        ParcelHelper.writeString(parcel, 4, this.gmsPackageName, false);
        ParcelHelper.writeBinder(parcel, 5, this.accountAccessor, false);
        // n is the Parcelable write flags, passed through to nested parcelables and arrays.
        ParcelHelper.writeTypedArray(parcel, 6, this.scopes, n, false);
        ParcelHelper.writeBundle(parcel, 7, this.extras, false);
        ParcelHelper.writeParcelable(parcel, 8, this.account, n, false);
        // Tag 9 is not written; each field is identified by its tag number, so changing a number
        // changes the wire format.
        ParcelHelper.writeTypedArray(parcel, 10, this.features, n, false);
        ParcelHelper.writeTypedArray(parcel, 11, this.featureSet, n, false);
        ParcelHelper.writeBoolean(parcel, 12, this.hasAuthenticatedAccount);
        ParcelHelper.writeInt(parcel, 13, this.maxVersion);
        ParcelHelper.finishObjectHeader(parcel, header);
	}
	
	public GetServiceRequest(final int versionCode, final int serviceId, final int authMode, final String s, final IBinder accountAccessor, final Scope[] scopes, final Bundle extras, final Account account2, final Feature[] features, final Feature[] featureSet, final boolean hasAuthenticatedAccount, final int maxVersion) {
		this.versionCode = versionCode;
		this.serviceId = serviceId;
		this.authMode = authMode;
		// A value equal to the package constant is replaced by the literal itself. Any other
		// value, including null, is stored as given.
		if ("com.google.android.gms".equals(s)) {
			this.gmsPackageName = "com.google.android.gms";
		}
		else {
			this.gmsPackageName = s;
		}
		Account account = null;
		if (versionCode < 2) { // 版本小于2时通过 accountAccessor 取得账户
			if (accountAccessor != null) {
				// Below version 2 the account comes from the accessor, and the binder itself is
				// not kept, so accountAccessor stays null and account2 is ignored. A null accessor
				// leaves account null.
				account = AccountUtils.getAccount(IAccountAccessor.AccountAccessorStub.asInterface(accountAccessor));
			}
			this.account = account;
		}
		else {
			// From version 2 on, both the accessor binder and the explicit account are kept
			// exactly as received.
			this.accountAccessor = accountAccessor;
			this.account = account2;
		}
		this.scopes = scopes;
		this.extras = extras;
		this.features = features;
		this.featureSet = featureSet;
		this.hasAuthenticatedAccount = hasAuthenticatedAccount;
		this.maxVersion = maxVersion;
	}

}

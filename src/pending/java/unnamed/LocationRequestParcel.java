/*
 * Holds a version code, a request bundle and two binder-backed interfaces, and writes them out as
 * a safe-parcel object. The constructor turns raw IBinders into interface objects, and
 * writeToParcel turns them back into binders with asBinder. Either binder may be null, and null is
 * kept as null in both directions.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class LocationRequestParcel extends AbstractSafeParcelable {
	public static final Parcelable.Creator<LocationRequestParcel> CREATOR = new ServiceParamsCreator();
	private int versionCode;
	private ItemBundle request;
	private com.google.android.gms.location.u1e6au13bdu3883u9a4u3884u10bcu3dbau3670ud9cu3bbfu996u3f81u1358u14f5u1d99u3d06u3654u3ff7ud61u423u182du3564u1f6du3448u388bu41cfu13bau30a3u1ea5u2dd9u3872u403eu3f75u13a1u38e8u3ecbu2c67u1c64u2c9bu12e4u38adu1c00u1e20u1f0du3176uc96u1d2eu37aau30 provider;
	private FusedLocationCallback callback;
	
	LocationRequestParcel(int versionCode, ItemBundle request, IBinder provider, IBinder callback) {
		this.versionCode = versionCode;
		this.request = request;
		// A null provider binder stays null instead of being passed to the conversion call.
		this.provider = provider == null ? null : com.google.android.gms.location.u3accu1204u12dfuf46u444u35e3u1d3eu1152u3d95u347bu3a11u1551u3f2au1452u3d83u3ddbu42c7u1546u4315u53fu10b4u11b9u1b27u39ecu1968.䍇㧍Ոڬ㢺䂩ڻṋ㶕㲞セㆳধἔ㠈㳡䃷ᗈづⱝ㖌ঝᘥহ㹄Ὰ㖖ବ㡉ϑ㩎ỎΉ䆑Ⱈԅ(provider);
		FusedLocationCallback callbackInterface = null;
		if (callback != null) {
			// If the binder's object lives in this process, that local object is used directly.
			// Otherwise a proxy is built around the binder so calls go through transactions.
			IInterface local = callback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
			callbackInterface = local instanceof FusedLocationCallback ? (FusedLocationCallback) local : new FusedLocationCallbackProxy(callback);
		}
		this.callback = callbackInterface;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The header reserves the object's length, which finishObjectHeader fills in, so fields 1
		// to 4 must all be written between these two calls.
		int header = SafeParcelWriter.beginObjectHeader(parcel);
		
		SafeParcelWriter.writeInt(parcel, 1, versionCode);
		SafeParcelWriter.writeParcelable(parcel, 2, request, flags, false);
		// A missing interface is passed on as a null binder rather than calling asBinder on null.
		SafeParcelWriter.writeIBinder(parcel, 3, provider == null ? null : provider.asBinder(), false);
		SafeParcelWriter.writeIBinder(parcel, 4, callback == null ? null : callback.asBinder(), false);
		
		SafeParcelWriter.finishObjectHeader(parcel, header);
	}

}

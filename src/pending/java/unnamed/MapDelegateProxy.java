/*
 * A client-side Binder proxy for the remote interface named in the constructor. Each method puts
 * its arguments into a parcel that already holds the interface token and sends it under a fixed
 * transaction code. Methods that return something read a binder from the reply and turn it into a
 * typed interface. The transaction codes and the order of writes must match what the remote side
 * reads, or calls reach the wrong handler. Every reply parcel from transactForParcel is recycled
 * here once its binder has been read.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.maps.model.u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2;
import com.google.android.gms.maps.model.u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u12cbu3b39;

public final class MapDelegateProxy extends RemoteServiceProxy2 implements MapDelegate {
    MapDelegateProxy(IBinder iBinder) {
        // The descriptor string passed to the base class must match the remote stub's descriptor,
        // or the remote side rejects the interface token.
        super(iBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    @Override
    public final void setOnCameraChangeListener(CameraUpdate cameraUpdate) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(obtainAndWriteInterfaceToken, cameraUpdate);
        // The call sends no reply data back, so nothing is read after the exception check.
        transactAndReadException(4, obtainAndWriteInterfaceToken);
    }

    @Override
    public final void clearOnCameraChangeListener(CameraUpdate cameraUpdate) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelUtil.writeStrongInterface(obtainAndWriteInterfaceToken, cameraUpdate);
        transactAndReadException(5, obtainAndWriteInterfaceToken);
    }

    @Override
    public final UiSettingsDelegate getUiSettings() throws RemoteException {
        // The request parcel holds only the interface token, because this call takes no arguments.
        Parcel transactForParcel = transactForParcel(25, obtainAndWriteInterfaceToken());
        IBinder readStrongBinder = transactForParcel.readStrongBinder();
        UiSettingsDelegate obj = null;
        // A null binder in the reply makes the method return null instead of a proxy.
        if (readStrongBinder != null) {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
            // queryLocalInterface returns the local object when the service runs in the same
            // process. Otherwise the binder is wrapped in a new proxy.
            obj = queryLocalInterface instanceof UiSettingsDelegate ? (UiSettingsDelegate) queryLocalInterface : new UiSettingsDelegateProxy(readStrongBinder);
        }
        // The binder is read before recycling, because the parcel's contents are not valid after
        // recycle.
        transactForParcel.recycle();
        return obj;
    }

    @Override
    public final IPolygonDelegate addPolygon(u40e3u1c1cuc32u1742u3bb9u4195u437eu11f8u42a0uc24u3e19u3126u3cafu1cf0u76cu72du3c1cu555u40acu3774u905ucb7u101eu50eu14e9u12cbu3b39 polygonOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, polygonOptions);
        Parcel transactForParcel = transactForParcel(10, obtainAndWriteInterfaceToken);
        // Conversion to a typed interface, including the null and same-process cases, is left to
        // the stub's asInterface.
        IPolygonDelegate asInterface = PolygonDelegateStub.asInterface(transactForParcel.readStrongBinder());
        transactForParcel.recycle();
        return asInterface;
    }

    @Override
    public final void setPadding(int i, int i2, int i3, int i4) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The four ints are written in parameter order i, i2, i3, i4, and the remote side must
        // read them in that same order.
        obtainAndWriteInterfaceToken.writeInt(i);
        obtainAndWriteInterfaceToken.writeInt(i2);
        obtainAndWriteInterfaceToken.writeInt(i3);
        obtainAndWriteInterfaceToken.writeInt(i4);
        transactAndReadException(39, obtainAndWriteInterfaceToken);
    }

    @Override
    public final RemoteStatusService addPolyline(u2c6fu1c7cu3cd6u3ba9u2cabua8fu44au1d66u199du4d5u3409u3b06u11a3ue27u13eau346buaa8u13e9u1624u3e3du2cdeu34f5u1114u1185u41b1u1f2fu42fuc1fu12cfu311bu1864uca5u3975u3a8au3f59u1d82u1440uea2ue82u31b4u1d7cu1fc2u4293u3f60u3461u36f5u14c7u35e6u1151u2 polylineOptions) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        ParcelUtil.writeParcelable(obtainAndWriteInterfaceToken, polylineOptions);
        Parcel transactForParcel = transactForParcel(9, obtainAndWriteInterfaceToken);
        RemoteStatusService asInterface = PolylineDelegateStub.asInterface(transactForParcel.readStrongBinder());
        transactForParcel.recycle();
        return asInterface;
    }

    @Override
    public final void setIndoorEnabled(boolean z) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainAndWriteInterfaceToken();
        // The boolean goes through ParcelUtil rather than a raw write, so it is encoded the way
        // that helper defines.
        ParcelUtil.writeBoolean(obtainAndWriteInterfaceToken, z);
        transactAndReadException(22, obtainAndWriteInterfaceToken);
    }
}

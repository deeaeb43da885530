/*
 * Remote interface with two map position requests, one from a point plus zoom and one from bounds
 * plus padding; each returns an IObjectWrapper and may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface CameraDelegate extends IInterface {
  public IObjectWrapper moveToLatLng(LatLng latLng, float zoom) throws RemoteException;
  public IObjectWrapper moveToBounds(LatLngBounds bounds, int padding) throws RemoteException;
}

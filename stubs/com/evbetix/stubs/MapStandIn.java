package com.evbetix.stubs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

/**
 * Stand-in for Google's map view (play-services-maps' MapView, which needs Play services; a
 * Robolectric shadow listed in robolectric.properties). getMapAsync hands the screen a GoogleMap
 * whose lines and markers come here: they are kept, and drawn on a plain canvas inside the map
 * view (the lines scaled to fit it, each marker a dot with its title).
 */
@Implements(MapView.class)
public class MapStandIn extends org.robolectric.shadows.ShadowViewGroup {

    @RealObject
    private MapView mapView;

    public final List<PolylineOptions> polylines = new ArrayList<>();
    public final List<MarkerOptions> markers = new ArrayList<>();

    public static MapStandIn of(MapView mapView) {
        return Shadow.extract(mapView);
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
        Drawing drawing = new Drawing(mapView.getContext());
        mapView.addView(drawing);
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        IGoogleMapDelegate delegate = (IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(),
                new Class<?>[] {IGoogleMapDelegate.class}, (proxy, method, args) -> {
                    if (method.getName().equals("addPolyline")) {
                        polylines.add((PolylineOptions) args[0]);
                    } else if (method.getName().equals("addMarker")) {
                        markers.add((MarkerOptions) args[0]);
                    }
                    mapView.invalidate();
                    return answer(method.getReturnType());
                });
        GoogleMap map = new GoogleMap(delegate);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    /** A plain answer of the type asked for: an object for an interface (the map's line and marker handles). */
    private static Object answer(Class<?> type) {
        if (type.isInterface()) {
            return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> answer(m.getReturnType()));
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class || type == float.class || type == double.class || type == long.class) {
            return type == int.class ? (Object) 0 : type == float.class ? (Object) 0f : type == double.class ? (Object) 0d : (Object) 0L;
        }
        return null;
    }

    /** Draws what the map was given. */
    private class Drawing extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Drawing(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(224, 236, 224));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<LatLng> all = new ArrayList<>();
            polylines.forEach(line -> all.addAll(line.getPoints()));
            markers.forEach(marker -> all.add(marker.getPosition()));
            if (all.isEmpty()) {
                return;
            }
            double minLat = all.stream().mapToDouble(p -> p.latitude).min().getAsDouble();
            double maxLat = all.stream().mapToDouble(p -> p.latitude).max().getAsDouble();
            double minLng = all.stream().mapToDouble(p -> p.longitude).min().getAsDouble();
            double maxLng = all.stream().mapToDouble(p -> p.longitude).max().getAsDouble();
            float inset = 24;
            float width = getWidth() - 2 * inset;
            float height = getHeight() - 2 * inset;
            java.util.function.Function<LatLng, float[]> at = p -> new float[] {
                    inset + (float) ((p.longitude - minLng) / Math.max(maxLng - minLng, 1e-9)) * width,
                    inset + (float) ((maxLat - p.latitude) / Math.max(maxLat - minLat, 1e-9)) * height};
            paint.setStrokeWidth(6);
            for (PolylineOptions line : polylines) {
                paint.setColor(line.getColor());
                for (int i = 1; i < line.getPoints().size(); i++) {
                    float[] a = at.apply(line.getPoints().get(i - 1));
                    float[] b = at.apply(line.getPoints().get(i));
                    canvas.drawLine(a[0], a[1], b[0], b[1], paint);
                }
            }
            paint.setTextSize(28);
            for (MarkerOptions marker : markers) {
                float[] p = at.apply(marker.getPosition());
                paint.setColor(Color.RED);
                canvas.drawCircle(p[0], p[1], 10, paint);
                paint.setColor(Color.BLACK);
                canvas.drawText(String.valueOf(marker.getTitle()), p[0] + 14, p[1] + 10, paint);
            }
        }
    }
}

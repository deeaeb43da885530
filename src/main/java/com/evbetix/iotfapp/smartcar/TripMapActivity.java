package com.evbetix.iotfapp.smartcar;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.services.response.TripMapListAllDataResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapSpeedEventsLatLngResponseModel;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * One trip: its date, distance and scores, and its route on the map with its start and end and the
 * stretches driven too fast.
 */
public class TripMapActivity extends AppCompatActivity {

    private MapView map;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_map);
        Intent trip = getIntent();
        text(R.id.trip_map_date_time_textview, getString(R.string.trip_map_date, trip.getStringExtra("dayOfWeek"),
                trip.getStringExtra("date"), trip.getStringExtra("formattedStartTime")));
        text(R.id.trip_map_distance_textview, getString(R.string.trip_map_distance, trip.getStringExtra("distance"),
                trip.getStringExtra("duration"), trip.getDoubleExtra("speeding", 0)));
        text(R.id.trip_map_user_percentage, getString(R.string.trip_map_score, trip.getStringExtra("percentage")));
        text(R.id.trip_map_focused_percentage_textview, getString(R.string.trip_map_focused, trip.getStringExtra("focusedDriving")));
        text(R.id.trip_map_anticipative_percentage_textview, getString(R.string.trip_map_anticipative, trip.getStringExtra("anticipativeDriving")));
        text(R.id.trip_map_smooth_percentage_textview, getString(R.string.trip_map_smooth, trip.getStringExtra("smoothDriving")));
        text(R.id.trip_map_legal_percentage_textview, getString(R.string.trip_map_legal, trip.getStringExtra("legalDriving")));
        SmartCarTripViewModel viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(SmartCarTripViewModel.class);
        map = findViewById(R.id.trip_map);
        map.onCreate(savedInstanceState);
        map.getMapAsync(googleMap -> viewModel.openClaimTimeline("", "", trip.getStringExtra("tripId"),
                trip.getStringExtra("userId"), trip.getStringExtra("startTime"))
                .observe(this, route -> showRoute(googleMap, route, viewModel.getSpeedEvents())));
    }

    private void showRoute(GoogleMap googleMap, TripMapListAllDataResponseModel route,
            List<TripMapSpeedEventsLatLngResponseModel> speedEvents) {
        if (route == null) {
            text(R.id.trip_map_date_time_textview, getString(R.string.trip_map_failed));
            return;
        }
        List<LatLng> points = route.getTripMapCoordinates();
        if (points.isEmpty()) {
            return;
        }
        googleMap.addPolyline(new PolylineOptions().addAll(points).color(getColor(R.color.colorPrimary)));
        for (TripMapSpeedEventsLatLngResponseModel speeding : speedEvents) {
            googleMap.addPolyline(new PolylineOptions().addAll(speeding.getSpeedEvents()).color(Color.RED));
        }
        googleMap.addMarker(new MarkerOptions().position(points.get(0)).title(getString(R.string.trip_map_start)));
        googleMap.addMarker(new MarkerOptions().position(points.get(points.size() - 1)).title(getString(R.string.trip_map_end)));
    }

    private void text(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
    }
}

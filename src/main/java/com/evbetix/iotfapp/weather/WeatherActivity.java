package com.evbetix.iotfapp.weather;

import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.services.request.PeriodModel;
import com.evbetix.iotfapp.model.services.response.WeatherDetailsFormattedResponseModel;

import java.util.ArrayList;

/**
 * Heavy and moderate weather expected within the next hour near the phone's last known location.
 */
public class WeatherActivity extends AppCompatActivity {

    /** The warning period asked for, in minutes. */
    private static final String PERIOD = "60";

    @SuppressLint("MissingPermission")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather);
        WeatherRepository viewModel = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()))
                .get(WeatherRepository.class);
        LocationManager locationManager = getSystemService(LocationManager.class);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            ((TextView) findViewById(R.id.weather_heavy_rain_textview)).setText(R.string.weather_no_location);
            return;
        }
        PeriodModel period = new PeriodModel(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()), PERIOD);
        viewModel.loadWeatherDetails("", "", period)
                .observe(this, events -> show(R.id.weather_heavy_rain_textview, events));
        viewModel.refreshWeatherDetails("", "", period)
                .observe(this, events -> show(R.id.weather_moderate_rain_textview, events));
    }

    private void show(int id, ArrayList<WeatherDetailsFormattedResponseModel> events) {
        StringBuilder text = new StringBuilder();
        if (events == null) {
            text.append(getString(R.string.weather_failed));
        } else if (events.isEmpty()) {
            text.append(getString(R.string.weather_none));
        }
        for (WeatherDetailsFormattedResponseModel event : events == null ? new ArrayList<WeatherDetailsFormattedResponseModel>() : events) {
            text.append(getString(R.string.weather_event, event.getDbz(), event.getDistance(), event.getSpeed(), event.getDirection())).append('\n');
        }
        ((TextView) findViewById(id)).setText(text.toString().trim());
    }
}

package com.evbetix.iotfapp.weather;

import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.Waits;
import com.google.gson.JsonParser;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    private void cell(double dbz, double lat, double lng) {
        session.api.weatherCells.add(new JsonParser().parse("{\"period\":\"60\",\"speed\":40,\"direction\":90,\"dbz\":" + dbz
                + ",\"geometry\":[{\"x\":" + lat + ",\"y\":" + lng + "},{\"x\":" + (lat + 0.05) + ",\"y\":" + lng + "}]}").getAsJsonObject());
    }

    @Test
    public void heavyAndModerateWeatherNearTheLocationShow() throws Exception {
        Activity dashboard = session.dashboard();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-26.2041);
        here.setLongitude(28.0473);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .simulateLocation(here);
        cell(55, -26.25, 28.05);
        cell(40, -26.30, 28.05);
        cell(60, -33.92, 18.42); // far away
        Activity weather = open(dashboard, "Weather");
        Waits.until(() -> text(weather, R.id.weather_moderate_rain_textview).length() > 0
                && text(weather, R.id.weather_heavy_rain_textview).length() > 0);
        assertEquals("55 dBZ, 5.1 km away, moving at 40 km/h towards 90°", text(weather, R.id.weather_heavy_rain_textview));
        assertEquals("40 dBZ, 10.7 km away, moving at 40 km/h towards 90°", text(weather, R.id.weather_moderate_rain_textview));

        // No moderate weather left: the code's empty answer (0007) shows as none.
        session.api.weatherCells.remove(1);
        Activity again = open(dashboard, "Weather");
        Waits.until(() -> text(again, R.id.weather_moderate_rain_textview).length() > 0);
        assertEquals("None near you.", text(again, R.id.weather_moderate_rain_textview));
    }
}

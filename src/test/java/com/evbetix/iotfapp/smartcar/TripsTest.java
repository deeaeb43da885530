package com.evbetix.iotfapp.smartcar;

import static com.evbetix.iotfapp.SignedInUser.drawUntil;
import static com.evbetix.iotfapp.SignedInUser.next;
import static com.evbetix.iotfapp.SignedInUser.open;
import static com.evbetix.iotfapp.SignedInUser.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.SignedInUser;
import com.evbetix.iotfapp.model.smartcar.ActivityItem;
import com.evbetix.stubs.MapStandIn;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import unnamed.TripActivityAdapter;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TripsTest {

    @ClassRule
    public static final SignedInUser.Hosts hosts = new SignedInUser.Hosts();

    @Rule
    public final SignedInUser session = new SignedInUser();

    private void trip(int day, String vehicle) {
        JsonObject trip = new JsonObject();
        trip.addProperty("id", "trip-" + day);
        trip.addProperty("startTime", String.format("2026-11-%02dT07:00:00.000+02:00", day));
        trip.addProperty("endTime", String.format("2026-11-%02dT07:40:00.000+02:00", day));
        trip.addProperty("distance", 20 + day);
        trip.addProperty("overallNew", 80 + day % 10);
        trip.addProperty("focus", 90);
        trip.addProperty("anticipative", 85);
        trip.addProperty("smooth", 75);
        trip.addProperty("legal", 95);
        trip.addProperty("speedingDistance", 1500.2);
        trip.addProperty("vehicleRegistration", vehicle);
        // Three points of a route, as an encoded polyline.
        trip.addProperty("mapData", "_p~iF~ps|U_ulLnnqC_mqNvxq`@");
        // Speeding over the route's first stretch.
        trip.add("tripMapDetails", new com.google.gson.JsonParser().parse(
                "[{\"id\":1,\"polygon\":\"_p~iF~ps|U_ulLnnqC\",\"averageSpeed\":132,\"distance\":0.8}]"));
        session.user.trips.add(trip);
    }

    private void vehicle(String make, String model, String registration) {
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("vehicleMake", make);
        vehicle.addProperty("vehicleModel", model);
        vehicle.addProperty("vehicleRegistration", registration);
        session.user.vehicles.add(vehicle);
    }

    /** The day and month of each trip the list holds. */
    private static List<String> dates(RecyclerView list) {
        List<String> dates = new ArrayList<>();
        for (ActivityItem item : ((TripActivityAdapter) list.getAdapter()).items) {
            dates.add(item.getMyDate());
        }
        return dates;
    }

    /** Taps a date field and sets the date in the picker that it opens, as a user does (the month 0-based). */
    private static void pick(Activity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        drawUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.getDatePicker().updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawUntil(() -> !dialog.isShowing());
    }

    @Test
    public void tripsPageByDateAndVehicleAndTheMapShowsTheDecodedRoute() throws Exception {
        Activity dashboard = session.dashboard();
        vehicle("Toyota", "Corolla", "CA 123-456");
        vehicle("VW", "Polo", "GP 77 XY");
        for (int day = 1; day <= 12; day++) {
            trip(day, day % 3 == 0 ? "GP 77 XY" : "CA 123-456");
        }
        Activity trips = open(dashboard, "My trips");
        RecyclerView list = trips.findViewById(R.id.list_my_activity);
        drawUntil(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("12 Nov.", dates(list).get(0));
        // Scrolled to its end, the list asks for the second page, which holds the last two trips.
        list.scrollToPosition(9);
        drawUntil(() -> list.getAdapter().getItemCount() == 12);

        // Between two dates, newest first.
        pick(trips, R.id.trip_filter_from, 2026, 10, 4);
        pick(trips, R.id.trip_filter_to, 2026, 10, 6);
        trips.findViewById(R.id.trip_filter_textview).performClick();
        drawUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(List.of("06 Nov.", "05 Nov.", "04 Nov."), dates(list));

        // One vehicle's trips in that period.
        RecyclerView vehicles = trips.findViewById(R.id.trip_vehicles);
        drawUntil(() -> vehicles.getChildCount() == 2);
        assertEquals("VW Polo", ((TextView) vehicles.getChildAt(1).findViewById(R.id.car_make_model_textview)).getText().toString());
        vehicles.getChildAt(1).performClick();
        drawUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1 && !list.hasPendingAdapterUpdates());
        assertEquals(List.of("06 Nov."), dates(list));

        // The trip's map: its route decoded from the polyline, with its start and end.
        list.getChildAt(0).performClick();
        Activity map = next(trips);
        MapStandIn stand = MapStandIn.of(map.findViewById(R.id.trip_map));
        drawUntil(() -> stand.markers.size() == 2);
        assertEquals("Trip score: 86%", text(map, R.id.trip_map_user_percentage));
        List<LatLng> route = stand.polylines.get(0).getPoints();
        assertEquals(3, route.size());
        assertEquals(new LatLng(38.5, -120.2), route.get(0));
        assertEquals(new LatLng(40.7, -120.95), route.get(1));
        assertEquals(new LatLng(43.252, -126.453), route.get(2));
        assertEquals(List.of(route.get(0), route.get(1)), stand.polylines.get(1).getPoints());
        assertEquals("End", stand.markers.get(1).getTitle());
        assertEquals(route.get(2), stand.markers.get(1).getPosition());

        // Emptied through its adapter, the list shows no rows.
        ((TripActivityAdapter) list.getAdapter()).clearActivities();
        drawUntil(() -> list.getChildCount() == 0);
    }
}

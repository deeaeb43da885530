package com.evbetix.iotfapp.smartcar;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetix.iotfapp.MyApplication;
import com.evbetix.iotfapp.R;
import com.evbetix.iotfapp.injection.AppViewModelFactory;
import com.evbetix.iotfapp.model.services.response.UserVehicles;
import com.evbetix.iotfapp.model.smartcar.ActivityItem;
import com.evbetix.iotfapp.utils.DateFormatter;
import com.evbetix.iotfapp.utils.DatePickerFragment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.TripActivityAdapter;
import unnamed.VehicleAdapter;

/**
 * The user's trips, a page at a time as the list is scrolled to its end; optionally between two
 * dates, and for one of the user's vehicles. A tap opens the trip's map.
 */
public class TripsActivity extends AppCompatActivity implements VehicleSelectionListener {

    /** The trips asked for per page. */
    static final int PAGE_SIZE = 10;
    /** The start date's lower bound: the date picker's own. */
    private static final String EARLIEST = "1900-01-01";

    private ViewModelProvider viewModels;
    private TripActivityAdapter trips;
    private VehicleAdapter vehicles;
    private SmartCarTripViewModel viewModel;
    private AtomicInteger page;
    private boolean waiting;
    private String from = "";
    private String to = "";
    private String vehicleRegistration = "";
    private final java.util.Set<LiveData<ArrayList<ActivityItem>>> observed = new java.util.HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trips);
        viewModels = new ViewModelProvider(this, new AppViewModelFactory((MyApplication) getApplication()));
        trips = new TripActivityAdapter(R.layout.item_trip, new ArrayList<>(), this, MyApplication.deviceId);
        RecyclerView list = findViewById(R.id.list_my_activity);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(trips);
        // The next page is asked for once the list shows its last trip.
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!waiting && trips.isHasMore() && trips.getItemCount() > 0 && !recyclerView.canScrollVertically(1)) {
                    page.incrementAndGet();
                    load();
                }
            }
        });
        vehicles = new VehicleAdapter(R.layout.item_vehicle, new ArrayList<>(), this);
        RecyclerView vehicleList = findViewById(R.id.trip_vehicles);
        vehicleList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        vehicleList.setAdapter(vehicles);
        pickDate(R.id.trip_filter_from);
        pickDate(R.id.trip_filter_to);
        findViewById(R.id.trip_filter_textview).setOnClickListener(v -> {
            from = ((TextView) findViewById(R.id.trip_filter_from)).getText().toString().trim();
            to = ((TextView) findViewById(R.id.trip_filter_to)).getText().toString().trim();
            start();
        });
        start();
    }

    /**
     * A tap on a date field opens the date picker; the date picked shows in the field, a cancel
     * leaves it. The end date can't be before the start date.
     */
    private void pickDate(int field) {
        TextView view = findViewById(field);
        view.setOnClickListener(v -> {
            String start = ((TextView) findViewById(R.id.trip_filter_from)).getText().toString().trim();
            new DatePickerFragment(field == R.id.trip_filter_to && !start.isEmpty() ? start : EARLIEST, (year, month, day) -> {
                if (year > 0) {
                    view.setText(new DateFormatter().formatPattern(day, month, year));
                }
            }).show(getSupportFragmentManager(), "date");
        });
    }

    /** A new list for the current dates and vehicle, from its first page. */
    private void start() {
        viewModel = viewModels.get(from + "|" + to + "|" + vehicleRegistration, SmartCarTripViewModel.class);
        page = new AtomicInteger(1);
        trips.setItems(null);
        trips.setHasMore(true);
        trips.setActivities(new ArrayList<>());
        ((TextView) findViewById(R.id.trip_message)).setText("");
        viewModel.openVehicle(trips);
        load();
    }

    private void load() {
        waiting = true;
        LiveData<ArrayList<ActivityItem>> result = from.isEmpty() || to.isEmpty()
                ? viewModel.openWindscreenClaims(vehicleRegistration, "", "", PAGE_SIZE, page, MyApplication.deviceId)
                : viewModel.openSplashScreen(vehicleRegistration, "", "", to + "T23:59:59", from + "T00:00:00",
                        PAGE_SIZE, page, MyApplication.deviceId);
        // The view model answers each page through the same LiveData: it is observed once.
        if (observed.add(result)) {
            SmartCarTripViewModel owner = viewModel;
            result.observe(this, items -> {
                if (owner == viewModel) {
                    show(items);
                }
            });
        }
    }

    private void show(ArrayList<ActivityItem> items) {
        waiting = false;
        if (items == null || items.isEmpty() || items.get(0).getTripId() == null) {
            // No (more) trips: a first page without trips may still tell the user's vehicles.
            trips.setHasMore(false);
            if (items != null && !items.isEmpty()) {
                showVehicles(items.get(0).getUserVehicles());
            }
            if (trips.getItemCount() == 0) {
                ((TextView) findViewById(R.id.trip_message)).setText(items == null && page.get() == 1
                        && from.isEmpty() ? R.string.trips_failed : R.string.trips_none);
            }
            return;
        }
        trips.setItems(items);
        trips.notifyDataSetChanged();
        showVehicles(items.get(0).getUserVehicles());
    }

    private void showVehicles(ArrayList<UserVehicles> userVehicles) {
        if (userVehicles != null && !userVehicles.isEmpty() && vehicles.getItemCount() == 0) {
            vehicles.setVehicles(userVehicles);
        }
    }

    @Override
    public void onVehicleSelected(String vehicleRegistration) {
        // A second tap on the chosen vehicle shows all vehicles' trips again.
        this.vehicleRegistration = vehicleRegistration.equals(this.vehicleRegistration) ? "" : vehicleRegistration;
    }

    @Override
    public void onVehicleClicked() {
        start();
    }

    @Override
    public void onVehicleDetails() {
    }
}

/*
 * Fetches a user's trips and a single trip's route through tripDataListener, turns the responses
 * into ActivityItem rows and LatLng points, and publishes them on SafeLiveData fields that callers
 * observe. tripDataListener must be set, and openVehicle called, before the list responses arrive,
 * since the callbacks read the stored adapter's items and hand it the parsed rows.
 * openWindscreenClaims and openSplashScreen both parse through activityItemsFrom, which appends to
 * one shared list, so rows from successive responses accumulate there. openClaimTimeline decodes
 * encoded polylines for the route and its speeding stretches, and fills speedEvents before it
 * publishes the route.
 */
package com.evbetix.iotfapp.smartcar;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.SingleTripDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.TripDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapDataResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapListAllDataResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapSpeedEventsLatLngResponseModel;
import com.evbetix.iotfapp.model.services.response.TripMapSpeedEventsPolylineResponseModel;
import com.evbetix.iotfapp.model.services.response.UserVehicles;
import com.evbetix.iotfapp.model.smartcar.ActivityItem;
import androidx.lifecycle.SafeLiveData;
import com.evbetix.iotfapp.utils.DateFormatter;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import org.joda.time.DateTime;

import retrofit2.Response;

import unnamed.TripActivityAdapter;

public class SmartCarTripViewModel extends ViewModel implements ViewModelRouter.Builder  {

    private DateFormatter dateFormatter = new DateFormatter();

    /**
     * Set by openVehicle; activityItemsFrom passes its rows to it, and the 0001 branches inspect
     * its items.
     */
    private TripActivityAdapter Headers3;
    /**
     * Shared result list returned by activityItemsFrom; nothing here clears it, so each parsed
     * response adds to the rows of earlier ones.
     */
    private ArrayList<ActivityItem> addressLabel = new ArrayList<>();
    /**
     * Holds rows parsed after the first response until they are appended to addressLabel at the
     * end of the same call.
     */
    private ArrayList<ActivityItem> activityBuffer = new ArrayList<>();
    /**
     * vehiclesAdded starts true so that only the first parse writes straight into addressLabel;
     * hasVehicleData, once true, stops later responses from copying their vehicle list.
     */
    private Boolean vehiclesAdded = true, hasVehicleData = false;
    /**
     * mutableActivities is fed by openWindscreenClaims, build by openSplashScreen and
     * mapDataLiveData by openClaimTimeline; each method returns the same object on every call, and
     * null means an error or an unrecognised result code.
     */
    private SafeLiveData<ArrayList<ActivityItem>> mutableActivities = new SafeLiveData<>();
    private SafeLiveData<ArrayList<ActivityItem>> build = new SafeLiveData<>();
    private SafeLiveData<TripMapListAllDataResponseModel> mapDataLiveData = new SafeLiveData<>();
    /**
     * Must be assigned before any open method runs, since each one calls it without a null check.
     */
    public TripDataListener tripDataListener;
    private List<LatLng> routePoints = new ArrayList<>();
    private ArrayList<TripMapSpeedEventsLatLngResponseModel> speedEvents = new ArrayList<>();

    /**
     * The speeding stretches of the trip whose route was published last.
     */
    public ArrayList<TripMapSpeedEventsLatLngResponseModel> getSpeedEvents() {
        // The list itself is returned, not a copy, so its contents change when the next 0000 map
        // response clears and refills it.
        return speedEvents;
    }

    /**
     * @return parsed response data
     */
    private ArrayList<ActivityItem> activityItemsFrom(Response<TripDetailsResponseModel> response, TripActivityAdapter TripActivityAdapter) {
        // Filled at most once across all calls, while hasVehicleData is false; every item in this
        // call shares this list, and items from later calls carry an empty one.
        ArrayList<UserVehicles> vehiclesData = new ArrayList<>();

        // Callers reach this only after reading a 0000 code from the body, so the body is non-null
        // on that path; a null trip list skips straight to the adapter update.
        SingleTripDetailsResponseModel[] tripDetailList = Objects.requireNonNull(response.body()).getTripDetailList();
        if (tripDetailList != null) {
            for (SingleTripDetailsResponseModel singleTripDetailsResponseModel : tripDetailList) {
                if (!hasVehicleData) {
                    UserVehicles[] vehicles = response.body().getUserVehicles();
                    if (vehicles != null) {
                        vehiclesData.addAll(Arrays.asList(vehicles));
                        hasVehicleData = true;
                    }
                }

                String startTime = singleTripDetailsResponseModel.getStartTime();
                String endTime = singleTripDetailsResponseModel.getEndTime();
                String tripId = singleTripDetailsResponseModel.getId();
                String distance = String.valueOf(singleTripDetailsResponseModel.getDistance());
                String legal = String.valueOf(singleTripDetailsResponseModel.getLegal());
                String smooth = String.valueOf(singleTripDetailsResponseModel.getSmooth());
                String anticipative = String.valueOf(singleTripDetailsResponseModel.getAnticipative());
                String focus = String.valueOf(singleTripDetailsResponseModel.getFocus());
                String overAll = String.valueOf(singleTripDetailsResponseModel.getOverallNew());
                String speedingDistance = String.valueOf(singleTripDetailsResponseModel.getSpeedingDistance());
                String vehicleReg = singleTripDetailsResponseModel.getVehicleRegistration();

                String formattedStartDate = dateFormatter.formatHourMinuteOfString(startTime);
                String formattedEndDate = dateFormatter.formatHourMinuteOfString(endTime);
                String formattedDate = dateFormatter.formatShortDayOfWeek(startTime);

                String baseDate = startTime;
                // The substrings need at least 10 characters, with the month at positions 5–6 and
                // the day at 8–9; a shorter string throws StringIndexOutOfBoundsException.
                String year = baseDate.substring(0, 4);

                String subMonth = baseDate.substring(5, 7);
                String month = subMonth;


                String subDay = baseDate.substring(8, 10);
                String day = subDay;
                // Month digits map to a three-letter name, for example "03" becomes "Mar"; digits
                // outside 01–12 are kept as they are.
                if (subMonth.equalsIgnoreCase("01"))
                    month = "Jan";
                if (subMonth.equalsIgnoreCase("02"))
                    month = "Feb";
                if (subMonth.equalsIgnoreCase("03"))
                    month = "Mar";
                if (subMonth.equalsIgnoreCase("04"))
                    month = "Apr";
                if (subMonth.equalsIgnoreCase("05"))
                    month = "May";
                if (subMonth.equalsIgnoreCase("06"))
                    month = "Jun";
                if (subMonth.equalsIgnoreCase("07"))
                    month = "Jul";
                if (subMonth.equalsIgnoreCase("08"))
                    month = "Aug";
                if (subMonth.equalsIgnoreCase("09"))
                    month = "Sep";
                if (subMonth.equalsIgnoreCase("10"))
                    month = "Oct";
                if (subMonth.equalsIgnoreCase("11"))
                    month = "Nov";
                if (subMonth.equalsIgnoreCase("12"))
                    month = "Dec";

                // The label is the two day digits, a space, the month text and a trailing dot.
                day = day + " " + month + ".";

                // Get time
                DateTime start = DateTime.parse(endTime);
                long diff = start.getMillis() - DateTime.parse(startTime).getMillis();
                long minutes = diff / (60 * 1000) % 60;
                // Hours wrap at 24, minutes at 60, and seconds are dropped: 5,400,000 ms is 90
                // minutes, giving "1 h 30 mins", while a 25-hour trip shows as "1 h 0 mins".
                long hours = diff / (60 * 60 * 1000) % 24;
                String calendarinfo = hours + " h " + minutes +" mins";

                // The score is floored to a whole percent, so "87.6" becomes "87%"; the distance
                // is re-parsed as a double, so a value of 12 shows as "12.0 kms".
                overAll = (int) Math.floor(Double.valueOf(overAll)) + "%";
                distance = Double.parseDouble(distance) + " kms";

                // Rounded up before dividing by 1000, so 1234.2 becomes 1235 and then 1.235.
                double realDistanceSpeeding = (Math.ceil(Double.parseDouble(speedingDistance)))/1000;
                // The first parse writes into addressLabel directly; later parses collect into
                // activityBuffer and are appended below.
                if (vehiclesAdded) {
                    addressLabel.add(new ActivityItem(formattedDate, day, startTime, formattedStartDate, formattedEndDate, distance, calendarinfo, overAll, tripId, legal, smooth, anticipative, focus, realDistanceSpeeding, vehicleReg, vehiclesData));
                } else {
                    activityBuffer.add(new ActivityItem(formattedDate, day, startTime, formattedStartDate, formattedEndDate, distance, calendarinfo, overAll, tripId, legal, smooth, anticipative, focus, realDistanceSpeeding, vehicleReg, vehiclesData));

                }
            }
        }

        // The assignment inside the call sets vehiclesAdded to false and passes false to the
        // adapter's loading, so every later call goes through the buffer.
        TripActivityAdapter.loading(vehiclesAdded = false);
        // The adapter is handed addressLabel before this call's buffered rows are appended, and
        // the same list object is then returned for publishing.
        TripActivityAdapter.setActivities(addressLabel);
        addressLabel.addAll(activityBuffer);
        activityBuffer.clear();
        return addressLabel;
    }


    /**
     * Only the make, model and version reach loadTripMap, and the callback publishes later, so the
     * returned object may still hold the previous value when this method returns.
     */
    public LiveData<TripMapListAllDataResponseModel> openClaimTimeline(String uniqueTripId, String vehicleRegistrationFromPage, String vehicleMakeFromPage, String vehicleModelFromPage, String vehicleVersionFromPage) {

        tripDataListener.loadTripMap(vehicleMakeFromPage, vehicleModelFromPage, vehicleVersionFromPage, new TripDataListener.Builder() {

            @Override
            public void onError(String error) {
                mapDataLiveData.setValue(null);
            }

            @Override
            public void onSuccess(Response<TripMapDataResponseModel> response) {
                String descResult = "";
                // The last result code in the body wins; if the raw response failed, the code
                // stays empty and the default branch publishes null.
                if (response.raw().isSuccessful()) {
                    for (ResultResponseModel resultResponseModel : response.body().getResult()) {
                        descResult = resultResponseModel.getCode();
                    }
                }

                // Result logic
                int resultCase = -1;
                // Only "0000" and "0001" map to a case; any other code, including the empty
                // string, leaves resultCase at -1.
                switch (descResult) {
                    case "0000":
                        resultCase = 0;
                        break;
                    case "0001":
                        resultCase = 1;
                        break;
                }

                switch (resultCase) {
                    case 0:
                        // For code 0000, getMapData must be non-null, or requireNonNull throws
                        // inside the callback.
                        routePoints = decodePolyline(Objects.requireNonNull(response.body().getMapData()));

                        TripMapListAllDataResponseModel tModeldata = new TripMapListAllDataResponseModel(routePoints);
                        // The stretches driven too fast, decoded like the route.
                        speedEvents.clear();
                        // speedEvents is refilled before setValue, so an observer that calls
                        // getSpeedEvents on the new value sees this trip's stretches rather than
                        // the previous trip's.
                        if (response.body().getSpeedEvents() != null) {
                            for (TripMapSpeedEventsPolylineResponseModel speedEvent : response.body().getSpeedEvents()) {
                                speedEvents.add(new TripMapSpeedEventsLatLngResponseModel(decodePolyline(speedEvent.getPolygon())));
                            }
                        }
                        mapDataLiveData.setValue(tModeldata);

                        break;

                    case 1:
                        // Code 0001 publishes a model with an empty point list instead of null,
                        // which lets observers tell it apart from an error.
                        final ArrayList<LatLng> listData = new ArrayList<>();
                        TripMapListAllDataResponseModel aModeldata = new TripMapListAllDataResponseModel(listData);
                        mapDataLiveData.setValue(aModeldata);

                        break;
                    default:
                        mapDataLiveData.setValue(null);
                }
            }
        });

        return mapDataLiveData;
    }

    /**
     * Decodes the standard encoded-polyline format: each value is a run of characters offset by
     * 63, read five bits at a time, with bit 0x20 marking that another chunk follows.
     */
    private List<LatLng> decodePolyline(String encoded) {
        List<LatLng> poly = new ArrayList<>();
        int index = 0, len = encoded.length();
        int lat = 0, lng = 0;
        // The string must end on a complete latitude–longitude pair; a string cut off mid-value
        // makes charAt run past the end and throw.
        while (index < len) {
            int b, shift = 0, result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            // The lowest bit carries the sign: 'A' (65 − 63 = 2) gives +1, while 'B' (3) gives ~1,
            // which is −2.
            int dLat = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            // Values are deltas, so lat and lng accumulate across points and are divided by 1E5; a
            // running total of 1 becomes 0.00001 degrees.
            lat += dLat;

            shift = 0;
            result = 0;
            do {
                b = encoded.charAt(index++) - 63;
                result |= (b & 0x1f) << shift;
                shift += 5;
            } while (b >= 0x20);
            int dLng = ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));
            lng += dLng;

            LatLng p = new LatLng((double) lat / 1E5, (double) lng / 1E5);
            poly.add(p);
        }
        return poly;
    }


    @Override
    public void configure(ViewModelRouter router) {
        router.openSmartCar(this);
    }


    public void openVehicle(TripActivityAdapter Headers3) {
        // Must be called before a list response arrives, because both list callbacks dereference
        // the stored adapter.
        this.Headers3 = Headers3;
    }


    /**
     * Only userProfileId, upperPeriodDate, the registration, monthGap, orderCount and wave reach
     * onTripEvent, and the results land on build.
     */
    public LiveData<ArrayList<ActivityItem>> openSplashScreen(String userProfileId, String userId, String lowerPeriodDate, String upperPeriodDate, String vehicleRegFromPage, int monthGap, AtomicInteger orderCount, String wave) {

        tripDataListener.onTripEvent(userProfileId, upperPeriodDate, vehicleRegFromPage, monthGap, orderCount, wave, new TripDataListener.ComponentFactory() {
            @Override
            public void onError(String error) {
                build.setValue(null);
            }

            @Override
            public void onSuccess(Response<TripDetailsResponseModel> response) {
                String resultCode = "";
                if (response.body() != null) {
                    for (ResultResponseModel resultResponseModel : Objects.requireNonNull(response.body())
                            .getResult()) {
                        resultCode = resultResponseModel.getCode();
                    }
                }

                // A 0000 code implies that the body was non-null, which activityItemsFrom relies
                // on.
                if (resultCode.equals("0000")) {
                    // Set live data
                    build.setValue(activityItemsFrom(response, Headers3));
                } else if (resultCode.equals("0001")) {
                    // For 0001, a null or empty adapter list publishes null, while an adapter that
                    // already has rows gets an empty list.
                    if(Headers3.items == null) {
                        build.setValue(null);

                    }
                    else
                        if(Headers3.items.size() == 0) {
                            build.setValue(null);

                        }
                        else {
                            ArrayList<ActivityItem> waveParams = new ArrayList<>();
                            build.setValue(waveParams);
                        }
                } else {
                        build.setValue(null);
                }
            }
        });

        return build;
    }


    /**
     * Requests the trip details and publishes the parsed activities.
     *
     * @return the activities as live data
     */
    public LiveData<ArrayList<ActivityItem>> openWindscreenClaims(String userId, String lowerPeriod, String upperPeriod, int monthGap,  AtomicInteger orderCount, String wave) {

        // Passes only userId, monthGap, orderCount and wave, and publishes to mutableActivities.
        tripDataListener.loadTripDetails(userId, monthGap, orderCount, wave, new TripDataListener.ComponentFactory() {

            @Override
            public void onError(String error) {
                mutableActivities.setValue(null);
            }

            @Override
            public void onSuccess(Response<TripDetailsResponseModel> response) {
                String resultCode = "";
                if (response.body() != null) {
                    for (ResultResponseModel resultResponseModel : Objects.requireNonNull(response.body())
                            .getResult()) {
                        resultCode = resultResponseModel.getCode();
                    }
                }

                if (resultCode.equals("0000")) {
                    // Set live data
                    mutableActivities.setValue(activityItemsFrom(response, Headers3));
                } else if (resultCode.equals("0001")) {
                    // When the adapter has never been given rows, 0001 still publishes one
                    // ActivityItem built only from the response's vehicles; the body is non-null
                    // here because the code was read from it.
                    if(Headers3.items == null) {
                        ArrayList<UserVehicles> vehiclesData = new ArrayList<>();
                        UserVehicles[] vehicles = response.body().getUserVehicles();
                        if (vehicles != null) {
                            vehiclesData.addAll(Arrays.asList(vehicles));
                        }

                            ArrayList<ActivityItem> file = new ArrayList<>();
                            file.add(new ActivityItem(vehiclesData));

                            mutableActivities.setValue(file);

                    }
                    else
                    if(Headers3.items.size() == 0) {
                        // An empty but non-null adapter list publishes null, and a non-empty one
                        // publishes an empty list.
                        mutableActivities.setValue(null);

                    }
                    else {
                        ArrayList<ActivityItem> file = new ArrayList<ActivityItem>();
                        mutableActivities.setValue(file);
                    }
                } else {
                    mutableActivities.setValue(null);
                }
            }
        });

        // Return Live Data
        return mutableActivities;
    }

}

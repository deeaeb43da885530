/*
 * Fetches a member's dashboard details through the public api field, turns the reply into a
 * DashboardDetailsModel and publishes it on a single LiveData, and derives a trip map summary from
 * the last trip's start and end timestamps. loadDashboardDetails starts the request and returns
 * the LiveData at once. The callback later fills the view model's fields, and getTripMapSummary
 * reads the trip timestamps set there, so it only works after a successful load that included a
 * trip. The api field must be assigned before loadDashboardDetails or notifyError is called.
 */
package com.evbetix.iotfapp.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evbetix.iotfapp.injection.ViewModelRouter;
import com.evbetix.iotfapp.model.dashboard.DashboardDetailsModel;
import com.evbetix.iotfapp.model.dashboard.TripMapSummaryModel;
import com.evbetix.iotfapp.model.services.response.DashboardDetailsResponseModel;
import com.evbetix.iotfapp.model.services.response.ResultResponseModel;
import com.evbetix.iotfapp.model.services.response.RewardsBalanceDetails;
import com.evbetix.iotfapp.utils.DateFormatter;
import com.evbetix.iotfapp.utils.SegmentCatalog;

import java.util.Objects;

import org.joda.time.DateTime;

import retrofit2.Response;

public class DashboardDetailsViewModel extends ViewModel implements ViewModelRouter.Builder {

    DateFormatter dateFormatter;
    private String totalPending;
    private String totalAvailable;
    private String payDate;
    private String tripId;
    private String currentRank;
    private String distance;
    private String lastTripEndDate;
    private String lastTripRating;
    private String lastTripStartDate;
    private String tripDuration;
    private String smooth;
    private String anticipative;
    private String legal;
    private String focused;
    /**
     * Every load returns this same instance, so observers receive each later result; a null value
     * means the call failed or the result code was not "0000".
     */
    private MutableLiveData<DashboardDetailsModel> dashboardDetails = new MutableLiveData<>();
    private RewardsBalanceDetails rewardsBalanceDetails;
    public DashboardDetailsApi api;
    public SegmentCatalog Headers3;

    public DashboardDetailsViewModel() {
        dateFormatter = new DateFormatter();
    }

    /**
     * Replaces the character at index 10 with "T", turning a "yyyy-MM-dd HH:mm:ss" style string
     * into the ISO form that DateTime.parse accepts; a string shorter than 11 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String replaceTimeSeparator(String str) {
        StringBuilder stringBuilder = new StringBuilder(str);
        stringBuilder.replace(10, 11, "T");
        return stringBuilder.toString();
    }


    public LiveData<DashboardDetailsModel> loadDashboardDetails(String memberNumber, String sessionId, String dynamicMemberId) {
        // The request is asynchronous, so the returned LiveData still holds its previous value
        // until one of these callbacks runs.
        api.loadDashboardDetails(memberNumber, dynamicMemberId, new DashboardDetailsApi.Builder() {
            @Override
            public void onResponse(Response<DashboardDetailsResponseModel> response) {

                // Empty-string fallback for reward values the response leaves out.
                String str = "";
                // Stays empty when the body is null or the result array is empty, which sends
                // control to the null branch below.
                String responseCode="";
                if (response.body() != null) {
                    ResultResponseModel[] results = Objects.requireNonNull(response.body()).getResult();
                    // the code of the last result entry decides
                    for (ResultResponseModel result : results) {
                        responseCode = result.getCode();
                    }
                }
                // Only "0000" counts as success; any other code, including the empty default,
                // publishes null.
                if (responseCode.equals("0000")) {

                    DashboardDetailsResponseModel dashboardDetailsResponseModel = response.body();

                    // A missing rewards block blanks all three reward values, while a missing pay
                    // date alone blanks only payDate.
                    if (dashboardDetailsResponseModel.getRewardsBalanceDetails() != null) {
                        rewardsBalanceDetails = dashboardDetailsResponseModel.getRewardsBalanceDetails();
                        totalPending = rewardsBalanceDetails.getTotalPending();
                        totalAvailable = rewardsBalanceDetails.getTotalAvailable();

                        if (rewardsBalanceDetails.getPayDate() != null) {
                            payDate = rewardsBalanceDetails.getPayDate();
                        } else {
                            payDate = str;
                        }
                    } else {
                        totalPending = str;
                        totalAvailable = str;
                        payDate = str;
                    }

                    // The presence of a trip id chooses between the full model and the
                    // three-argument, rewards-only model.
                    if (dashboardDetailsResponseModel.getTripId() != null) {
                        tripId = dashboardDetailsResponseModel.getTripId();
                        currentRank = dashboardDetailsResponseModel.getCurrentRank();
                        distance = dashboardDetailsResponseModel.getDistance();
                        lastTripEndDate = dashboardDetailsResponseModel.getLastTripEndDate();
                        lastTripRating = dashboardDetailsResponseModel.getLastTripRating();
                        lastTripStartDate = dashboardDetailsResponseModel.getLastTripStartDate();
                        tripDuration = dashboardDetailsResponseModel.getTripDuration();
                        smooth = dashboardDetailsResponseModel.getSmooth();
                        anticipative = dashboardDetailsResponseModel.getAnticipative();
                        legal = dashboardDetailsResponseModel.getLegal();
                        focused = dashboardDetailsResponseModel.getFocused();

                        // getTripMapSummary reads lastTripStartDate and lastTripEndDate, so the
                        // assignments above must come before this call.
                        TripMapSummaryModel tripMapSummary = getTripMapSummary();
                        // Day of week, start time, formatted date and duration come from the
                        // summary; the end-time argument receives the ISO end string.
                        dashboardDetails.setValue(new DashboardDetailsModel(tripMapSummary.getDayOfWeek(), tripMapSummary.getStartTime(), tripMapSummary.getDate(), tripId, currentRank, distance, tripMapSummary.getEndTime(), lastTripRating, lastTripStartDate, tripMapSummary.getDuration(), smooth, anticipative, legal, focused, totalPending, totalAvailable, payDate));
                    } else {
                        dashboardDetails.setValue(new DashboardDetailsModel(totalPending, totalAvailable, payDate));
                    }
                } else {
                    dashboardDetails.setValue(null);
                }
            }

            @Override
            public void onFailure(String result) {
                // A transport failure is reported to observers the same way as a bad result code.
                dashboardDetails.setValue(null);
            }
        });
        return dashboardDetails;
    }

    @Override
    public void configure(ViewModelRouter router) {
        // Hands this view model to the router's dashboard route.
        router.openDashboard(this);
    }

    /**
     * Forwards the error kind and account number to the api without changing state.
     */
    public void notifyError(String kind, String accountNumber) {
        api.notifyDashboardError(kind, accountNumber);
    }

    /**
     * Requires lastTripStartDate and lastTripEndDate to be set by a successful load with a trip. Both must start
     * with a yyyy-MM-dd date followed by a separator and time.
     */
    public TripMapSummaryModel getTripMapSummary() {
        String formattedRouteStartDate = replaceTimeSeparator(lastTripStartDate);
        String formattedRouteStartDate1 = replaceTimeSeparator(lastTripStartDate);
        String formattedRouteEndDate = replaceTimeSeparator(lastTripEndDate);
        String date = dateFormatter.formatShortDayOfWeek(formattedRouteStartDate1);
        String time = dateFormatter.formatHourMinuteOfString(formattedRouteStartDate);


        // Parsing relies on the "T" inserted by replaceTimeSeparator.
        DateTime endTime = DateTime.parse(formattedRouteEndDate);
        DateTime startTime = DateTime.parse(formattedRouteStartDate1);
        Long diff = endTime.getMillis() - startTime.getMillis();

        // The difference is in milliseconds; minutes are taken mod 60 and hours mod 24, so
        // 5,400,000 ms becomes 1 h 30 mins, while a trip of 25 hours shows as 1 h 0 mins because
        // whole days are dropped.
        int diffMinutes = (int) (diff / (60 * 1000) % 60);
        int diffHours = (int) (diff / (60 * 60 * 1000) % 24);
        String totalTripDuration = diffHours + " h " + diffMinutes + " mins";
        // Indexes 5–6 and 8–9 hold the month and day only when the string starts with a yyyy-MM-dd
        // date.
        String month = formattedRouteStartDate.substring(5, 7);
        String day = formattedRouteStartDate.substring(8, 10);

        // Codes "01" to "12" map to three-letter names, so "05" becomes "May"; any other value
        // stays as its raw two digits in finalDate.
        if (month.equalsIgnoreCase("01")) {
            month = "Jan";
        }
        if (month.equalsIgnoreCase("02")) {
            month = "Feb";
        }
        if (month.equalsIgnoreCase("03")) {
            month = "Mar";
        }
        if (month.equalsIgnoreCase("04")) {
            month = "Apr";
        }
        if (month.equalsIgnoreCase("05")) {
            month = "May";
        }
        if (month.equalsIgnoreCase("06")) {
            month = "Jun";
        }
        if (month.equalsIgnoreCase("07")) {
            month = "Jul";
        }
        if (month.equalsIgnoreCase("08")) {
            month = "Aug";
        }
        if (month.equalsIgnoreCase("09")) {
            month = "Sep";
        }
        if (month.equalsIgnoreCase("10")) {
            month = "Oct";
        }
        if (month.equalsIgnoreCase("11")) {
            month = "Nov";
        }
        if (month.equalsIgnoreCase("12")) {
            month = "Dec";
        }
        // Produces "day month.", for example "09 Mar." when the day part is "09" and the month
        // part is "03".
        String finalDate = day + " " + month + ".";
        // Arguments in order: start time, short day of week, ISO end string, day-and-month label,
        // duration text.
        return new TripMapSummaryModel(time, date, formattedRouteEndDate, finalDate, totalTripDuration);
    }

}

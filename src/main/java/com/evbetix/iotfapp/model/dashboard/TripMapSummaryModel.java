package com.evbetix.iotfapp.model.dashboard;

/**
 * The last trip's times as the dashboard shows them: start time, day of the week, end, date and
 * duration, each kept as given.
 */
public class TripMapSummaryModel {

    private String startTime;
    private String dayOfWeek;
    private String endTime;
    private String date;
    private String duration;

    public TripMapSummaryModel(String startTime, String dayOfWeek, String endTime, String date, String duration) {
        this.startTime = startTime;
        this.dayOfWeek = dayOfWeek;
        this.endTime = endTime;
        this.date = date;
        this.duration = duration;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDate() {
        return date;
    }

    public String getDuration() {
        return duration;
    }
}

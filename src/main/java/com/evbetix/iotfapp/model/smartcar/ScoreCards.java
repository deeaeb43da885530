/*
 * Holds one score card's values: an int image identifier, a label, a percentage and a description,
 * each replaceable through its setter.
 */
package com.evbetix.iotfapp.model.smartcar;

public class ScoreCards {

    private int drivingDescriptionImage;
    private String drivingDescriptionText;
    private String percentage;
    private String description;

    public ScoreCards(int drivingDescriptionImage, String drivingDescriptionText, String percentage, String description) {
        this.drivingDescriptionImage = drivingDescriptionImage;
        this.drivingDescriptionText = drivingDescriptionText;
        this.percentage = percentage;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public int getDrivingDescriptionImage() {
        return drivingDescriptionImage;
    }

    public String getDrivingDescriptionText() {
        return drivingDescriptionText;
    }

    public String getPercentage() {
        // A percent sign is appended on every read, so a stored "85" comes back as "85%". The
        // constructor and setter therefore take the bare number: a stored "85%" would read as
        // "85%%", and null reads as "null%".
        return percentage + "%";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrivingDescriptionImage(int drivingDescriptionImage) {
        this.drivingDescriptionImage = drivingDescriptionImage;
    }

    public void setDrivingDescriptionText(String drivingDescriptionText) {
        this.drivingDescriptionText = drivingDescriptionText;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }
}

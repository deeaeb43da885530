/*
 * Mutable pair of a label and its detail text, both set by the constructor and replaceable through
 * setters, with no null or empty checks on either.
 */
package com.evbetix.iotfapp.model.dashboard;

public class DortelorMomentsModel {

    private String momentLabel;
    private String momentDetials;

    public DortelorMomentsModel(String momentLabel, String momentDetials) {
        this.momentLabel = momentLabel;
        this.momentDetials = momentDetials;
    }

    public String getMomentDetials() {
        return momentDetials;
    }

    public String getMomentLabel() {
        return momentLabel;
    }

    public void setMomentDetials(String momentDetials) {
        this.momentDetials = momentDetials;
    }

    public void setMomentLabel(String momentLabel) {
        this.momentLabel = momentLabel;
    }
}

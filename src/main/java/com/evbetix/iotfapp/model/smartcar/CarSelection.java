/*
 * Pairs a car's make-and-model label with its registration as two mutable strings; the constructor
 * takes make-model first and registration second, the reverse of the field order.
 */
package com.evbetix.iotfapp.model.smartcar;

public class CarSelection {

    String carRegistration;
    String carMakeModel;

    public CarSelection(String carMakeModel, String carRegistration){
        this.carMakeModel = carMakeModel;
        this.carRegistration = carRegistration;
    }

    public String getCarMakeModel() {
        return carMakeModel;
    }

    public String getCarRegistration() {
        return carRegistration;
    }

    public void setCarMakeModel(String carMakeModel) {
        this.carMakeModel = carMakeModel;
    }

    public void setCarRegistration(String carRegistration) {
        this.carRegistration = carRegistration;
    }
}

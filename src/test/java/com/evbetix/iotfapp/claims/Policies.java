package com.evbetix.iotfapp.claims;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** A policy as the insurer's API holds it: a car, the home, its contents and a valuable. */
public final class Policies {

    public static JsonObject policy(String status) {
        JsonObject policy = new JsonObject();
        policy.addProperty("policyNumber", "P-100");
        policy.addProperty("status", status);
        JsonObject person = new JsonObject();
        person.addProperty("firstName", "Thandi");
        person.addProperty("lastName", "Mokoena");
        person.addProperty("cellNumber", "0821234567");
        person.addProperty("address", "1 Main Road, Rondebosch, Cape Town, 7700");
        policy.add("personalDetails", person);
        JsonObject car = new JsonObject();
        car.addProperty("itemNo", 1);
        car.addProperty("registrationNumber", "CA 123-456");
        car.addProperty("make", "Toyota");
        car.addProperty("year", "2015");
        car.addProperty("coverType", "Comprehensive");
        car.addProperty("excess", "5000");
        policy.add("vehicleList", list(car));
        policy.add("buildingList", list(item("B-1")));
        policy.add("contentList", list(item("C-1")));
        JsonObject valuable = item("A-1");
        valuable.addProperty("item", "Camera");
        valuable.addProperty("coverAmount", 1500.5);
        policy.add("allRiskItemDetailsList", list(valuable));
        return policy;
    }

    private static JsonObject item(String number) {
        JsonObject item = new JsonObject();
        item.addProperty("itemNumber", number);
        item.addProperty("effDateFrom", "2025-01-01");
        JsonObject address = new JsonObject();
        address.addProperty("addressLine1", "1 Main Road");
        address.addProperty("postalCode", "7700");
        item.add("riskAddress", address);
        return item;
    }

    private static JsonArray list(JsonObject item) {
        JsonArray list = new JsonArray();
        list.add(item);
        return list;
    }
}

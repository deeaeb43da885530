/*
 * Sorts segment definitions into behavior, lifestyle and mobility lists by searching each
 * definition's id for a category word, and turns dotted segment ids into readable labels.
 * categorizeDefinition is the only method that fills the lists, and the three getters hand out
 * those same lists, so each definition must go through categorizeDefinition before a getter sees
 * it. getDisplayName does not use the lists; it works from a fixed table of ids.
 */
package com.evbetix.iotfapp.utils;

import com.evbetix.iotfapp.model.smartcar.DortelorDefinitions;

import java.util.ArrayList;

public class SegmentCatalog {

    /**
     * Each list keeps definitions in the order categorizeDefinition received them, and nothing
     * checks for duplicates, so passing the same definition twice stores it twice.
     */
    private ArrayList<DortelorDefinitions> behaviorDefinitions = new ArrayList<>();

    private ArrayList<DortelorDefinitions> lifestyleDefinitions = new ArrayList<>();

    private ArrayList<DortelorDefinitions> mobilityDefinitions = new ArrayList<>();

    /**
     * Looks the id up in a fixed table: "mobility.mobility.high" gives "Mobility : High" and
     * "lifestyle.couch_potato" gives "Homebody". Matching is exact and case-sensitive, so an id
     * with extra whitespace or different capitals falls through to the empty string.
     */
    public String getDisplayName(String name) {
        // Switching on a null String throws NullPointerException, so callers must pass a non-null
        // id.
        switch (name) {
            case "behavior.city_home":
                return "City Home";
            case "behavior.city_worker":
                return "City Worker";
            case "behavior.early_bird":
                return "Early Bird";
            case "behavior.homeworker":
                return "Homeworker";
            case "behavior.night_owl":
                return "Night Owl";
            case "behavior.nightworker":
                return "Night Worker";
            case "behavior.recently_changed_job":
                return "Recently Changed Job";
            case "behavior.recently_moved_home":
                return "Recently Moved Home";
            case "behavior.rural_home":
                return "Rural Home";
            case "behavior.rural_worker":
                return "Rural Worker";
            case "behavior.shopaholic":
                return "Shopaholic";
            case "behavior.town_home":
                return "Town Home";
            case "behavior.town_worker":
                return "Town Worker";
            case "behavior.work_traveller":
                return "Work Traveller";
            case "behavior.workaholic":
                return "Workaholic";
            case "lifestyle.brand_loyalty":
                return "Brand Loyalty";
            case "lifestyle.brand_loyalty.gas_stations":
                return "Brand Loyalty : Gas Stations";
            case "lifestyle.brand_loyalty.restaurant_bar":
                return "Brand Loyalty : Restaurant Bar";
            case "lifestyle.brand_loyalty.supermarket":
                return "Brand Loyalty : Supermarket";
            case "lifestyle.clubber":
                return "Clubber";
            case "lifestyle.culture_buff":
                return "Culture Buff";
            case "lifestyle.dog_walker":
                return "Dog Walker";
            case "lifestyle.fulltime_worker":
                return "Fulltime Worker";
            case "lifestyle.healthy_biker":
                return "Healthy Biker";
            case "lifestyle.healthy_walker":
                return "Healthy Walker";
            case "lifestyle.couch_potato":
                return "Homebody";
            case "lifestyle.late_worker":
                return "Late Worker";
            case "lifestyle.parttime_worker":
                return "Parttime Worker";
            case "lifestyle.physical_activity.high":
                return "Physical Activity : High";
            case "lifestyle.physical_activity.limited":
                return "Physical Activity : Limited";
            case "lifestyle.physical_activity.moderate":
                return "Physical Activity : Moderate";
            case "lifestyle.resto_lover":
                return "Resto Lover";
            case "lifestyle.social_activity.high":
                return "Social Activity : High";
            case "lifestyle.social_activity.limited":
                return "Social Activity : Limited";
            case "lifestyle.social_activity.moderate":
                return "Social Activity : Moderate";
            case "lifestyle.sportive":
                return "Sportive";
            case "lifestyle.student":
                return "Student";
            case "lifestyle.uber_parent":
                return "Uber Parent";
            case "lifestyle.work_life_balance":
                return "Work Life Balance";
            case "mobility.die_hard_driver":
                return "Die Hard Driver";
            case "mobility.easy_commuter":
                return "Easy Commuter";
            case "mobility.frequent_flyer":
                return "Frequent Flyer";
            case "mobility.green_commuter":
                return "Green Commuter";
            case "mobility.heavy_commuter":
                return "Heavy Commuter";
            case "mobility.long_commuter":
                return "Long Commuter";
            case "mobility.mobility.high":
                return "Mobility : High";
            case "mobility.mobility.limited":
                return "Mobility : Limited";
            case "mobility.mobility.moderate":
                return "Mobility : Moderate";
            case "mobility.normal_commuter":
                return "Normal Commuter";
            case "mobility.public_transports_user":
                return "Public Transports User";
            case "mobility.short_commuter":
                return "Short Commuter";
            case "driver_behavior.aggressive_driver":
                return "Aggressive Driver";
            case "driver_behavior.anticipative_driver":
                return "Anticipative Driver";
            case "driver_behavior.city_driver":
                return "City Driver";
            case "driver_behavior.distracted_driver":
                return "Distracted Driver";
            case "driver_behavior.efficient_driver":
                return "Efficient Driver";
            case "driver_behavior.illegal_driver":
                return "Illegal Driver";
            case "driver_behavior.legal_driver":
                return "Legal Driver";
            case "driver_behavior.motorway_driver":
                return "Motorway Driver";
        }
        // An unknown id yields an empty string rather than null, so a caller can show the result
        // without a null check.
        return "";
    }

    /**
     * Returns the live list, not a copy: changes the caller makes are seen by this catalog, and
     * later categorizeDefinition calls also show up in a list already handed out.
     */
    public ArrayList<DortelorDefinitions> getMobilityDefinitions() {
        return mobilityDefinitions;
    }

    public ArrayList<DortelorDefinitions> getBehaviorDefinitions() {
        return behaviorDefinitions;
    }

    /**
     * The branches are tried in order, so an id containing both "behavior" and "mobility" goes
     * only to the behavior list. An id matching none of the three words is dropped without any
     * signal.
     */
    public void categorizeDefinition(DortelorDefinitions definition) {
        // The test is a substring search, so an id such as "driver_behavior.city_driver" also
        // contains "behavior" and lands in this branch. A null id or segment name throws
        // NullPointerException here.
        if (definition.getId().contains("behavior")) {
            // Driver segments are kept out of the behavior list
            if (!definition.getSegmentName().contains("Anticipative Driver")
                    && !definition.getSegmentName().contains("Legal Driver")) {
                // The name test is a case-sensitive substring search. "Anticipative Driver" and
                // "Legal Driver" are left out, but "Illegal Driver" contains a lower-case "legal",
                // matches neither string and is added.
                behaviorDefinitions.add(definition);
            }
        } else if (definition.getId().contains("lifestyle")) {
            lifestyleDefinitions.add(definition);
        } else if (definition.getId().contains("mobility")) {
            mobilityDefinitions.add(definition);
        }
    }

    /**
     * Like the other two getters, this returns the live list that categorizeDefinition keeps
     * appending to.
     */
    public ArrayList<DortelorDefinitions> getLifestyleDefinitions() {
        return lifestyleDefinitions;
    }
}

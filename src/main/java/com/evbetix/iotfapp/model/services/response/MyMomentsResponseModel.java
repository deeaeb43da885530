/*
 * Holds a segment definition id, an explanation text and a display name. When built through the
 * constructor, the display name is looked up from the id through a SegmentCatalog that each
 * instance creates for itself.
 */
package com.evbetix.iotfapp.model.services.response;

import com.evbetix.iotfapp.utils.SegmentCatalog;

import com.google.gson.annotations.SerializedName;

public class MyMomentsResponseModel {
    /**
     * Its initializer runs before the constructor body, so the lookup in the constructor finds it
     * set.
     */
    private SegmentCatalog myMomentsSorter = new SegmentCatalog();

    @SerializedName("segment_definition_id")
    private String segmentDefinitionId;

    /**
     * Filled from the "explanation_you" key, despite the field's name.
     */
    @SerializedName("explanation_you")
    private String momentDescription;
    @SerializedName("description")
    private String description;

    /**
     * After JSON parsing, description comes from the "description" key instead of from
     * getDisplayName.
     */
    public MyMomentsResponseModel(String segmentDefinitionId, String momentDescription) {
        this.segmentDefinitionId = segmentDefinitionId;
        this.momentDescription = momentDescription;
        this.description = myMomentsSorter.getDisplayName(segmentDefinitionId);
    }

    public String getDescription() {
        return description;
    }

    public String getMomentDescription() {
        return momentDescription;
    }

    public String getSegmentDefinitionId() {
        return segmentDefinitionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMomentDescription(String momentDescription) {
        this.momentDescription = momentDescription;
    }

    /**
     * Changes only the id; description keeps the name looked up from the earlier id, so call
     * setDescription as well to keep them matching.
     */
    public void setSegmentDefinitionId(String segmentDefinitionId) {
        this.segmentDefinitionId = segmentDefinitionId;
    }

}

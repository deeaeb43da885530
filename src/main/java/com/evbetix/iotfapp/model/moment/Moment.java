package com.evbetix.iotfapp.model.moment;

/**
 * A moment as its list row and detail show it: the segment's id, label and description, and the
 * picture of its category.
 */
public class Moment {
    private final String id;
    private final String name;
    private final String description;
    private final int imageDesc;

    public Moment(String id, String name, String description, int imageDesc) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageDesc = imageDesc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getImageDesc() {
        return imageDesc;
    }
}

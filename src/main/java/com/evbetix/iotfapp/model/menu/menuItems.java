package com.evbetix.iotfapp.model.menu;

import android.app.Activity;

/**
 * An entry of the dashboard's menu: its text, its icon and the screen it opens.
 */
public class menuItems {
    private final String itemName;
    private final int itemImage;
    private final Class<? extends Activity> screen;

    public menuItems(String itemName, int itemImage, Class<? extends Activity> screen) {
        this.itemName = itemName;
        this.itemImage = itemImage;
        this.screen = screen;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemImage() {
        return itemImage;
    }

    public Class<? extends Activity> getScreen() {
        return screen;
    }

    @Override
    public String toString() {
        return itemName;
    }
}

package com.ralvelor.sqtv.models;

/**
 * Gson fills each field from the JSON key of the same name.
 */
public class TextListModel {
    String name;
    String image;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

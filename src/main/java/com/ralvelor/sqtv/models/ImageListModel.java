package com.ralvelor.sqtv.models;

/**
 * Gson fills each field from the JSON key of the same name.
 */
public class ImageListModel {
    int id;
    String name;
    String image;
    String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}

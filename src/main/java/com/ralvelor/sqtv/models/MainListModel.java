package com.ralvelor.sqtv.models;

/**
 * Gson fills each field from the JSON key of the same name.
 */
public class MainListModel {
    int id;
    String name;
    String icon;
    int type;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }
}

package com.ralvelor.sqtv.models;

import java.util.List;

/**
 * Gson fills each field from the JSON key of the same name.
 */
public class ImageListApiModel {
    boolean error;
    String message;
    List<ImageListModel> data;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<ImageListModel> getData() {
        return data;
    }
}

package com.ralvelor.sqtv.models;

import java.util.List;

/**
 * Gson fills each field from the JSON key of the same name.
 */
public class TextListApiModel {
    boolean error;
    String message;
    List<MainListModel> data;

    public boolean isError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public List<MainListModel> getData() {
        return data;
    }
}

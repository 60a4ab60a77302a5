/*
 * Holds the process-wide Application object in a static field and builds the Retrofit API service
 * that the activities use. getInstance returns null until onCreate has run. MultiDex is installed
 * when the base context is attached, before onCreate.
 */
package com.ralvelor.sqtv.app;

import api.ApiService;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.google.gson.Gson;
import com.ralvelor.sqtv.models.AppApiModel;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class App extends Application {

    public static App instance;

    public ApiService apiService;

    public AppApiModel appInfo;

    public static synchronized App getInstance() {
        return instance;
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The instance is stored first so that getInstance works for any code that runs
        // afterwards.
        instance = this;

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("sqtv.api.url", "https://service.example/sys/api/"))
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();

        apiService = retrofit.create(ApiService.class);
    }
}

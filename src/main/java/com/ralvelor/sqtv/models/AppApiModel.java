/*
 * A plain holder for app info: a version, a download link and a player link, each a string with a
 * getter and a setter. If Gson fills it, JSON keys map onto these underscored field names exactly
 * as written.
 */
package com.ralvelor.sqtv.models;

public class AppApiModel {
    /**
     * The fields are package-private and stay null until a setter or a deserializer assigns them.
     */
    String app_version;
    String download_link;
    String player_link;

    public String getApp_version() {
        return app_version;
    }

    public String getDownload_link() {
        return download_link;
    }

    public String getPlayer_link() {
        return player_link;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }

    public void setPlayer_link(String player_link) {
        this.player_link = player_link;
    }
}

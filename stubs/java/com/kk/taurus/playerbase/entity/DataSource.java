// Stand-in for playerbase (com.kk.taurus.playerbase): what to play, a path and/or a Uri; it travels in event bundles as Serializable.
package com.kk.taurus.playerbase.entity;

import android.net.Uri;

import java.io.Serializable;

public class DataSource implements Serializable {
    private String data;
    private transient Uri uri;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}

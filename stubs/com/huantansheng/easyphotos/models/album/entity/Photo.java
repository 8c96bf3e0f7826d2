// Stand-in for EasyPhotos' Photo entity: one picked image and its file path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;
    /** MIME type, e.g. image/jpeg or video/mp4. */
    public String type = "";
    /** Video length in milliseconds. */
    public long duration;
    public boolean selected;

    public Photo(String path) {
        this.path = path;
    }
}

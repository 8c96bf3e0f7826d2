// Stand-in for EasyPhotos' Photo entity: one picked image and its file path.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}

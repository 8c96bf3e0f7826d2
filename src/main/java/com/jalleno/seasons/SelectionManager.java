/*
 * Keeps the picked photos in one static list shared by the whole app, and keeps each Photo's
 * selected flag in step with whether it is in that list. add refuses once the list holds
 * EasyPhotosConfig.selectMax photos. The index-based methods read the list directly, so an index
 * outside 0 to size-1 throws.
 */
package com.jalleno.seasons;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** The photos picked in the album, in the order they were picked. */
public class SelectionManager {
    /** Returned by {@link #add} when the album's limit is already reached. */
    public static final int LIMIT_REACHED = -1;
    public static final ArrayList<Photo> photos = new ArrayList<>();

    public static int getSelectedCount() {
        return photos.size();
    }

    /** Picks the photo: 0 when done, {@link #LIMIT_REACHED} when {@link EasyPhotosConfig#selectMax} photos are picked already. */
    public static int add(Photo photo) {
        if (photos.size() >= EasyPhotosConfig.selectMax) {
            return LIMIT_REACHED;
        }
        photo.selected = true;
        photos.add(photo);
        return 0;
    }

    public static void remove(Photo photo) {
        photo.selected = false;
        // List.remove(Object) matches with equals and drops only the first match. A photo that is
        // not in the list only has its flag cleared.
        photos.remove(photo);
    }

    /** Unpicks the photo at the given place of the selection. */
    public static void clear(int index) {
        remove(photos.get(index));
    }

    public static boolean isEmpty() {
        return photos.isEmpty();
    }

    public static String getPathAt(int index) {
        return photos.get(index).path;
    }

    /** The photo's 1-based place in the selection, "0" when it is not picked. */
    public static String getSelectionNumber(Photo photo) {
        // For example, the third photo picked has index 2, so this returns "3".
        return String.valueOf(photos.indexOf(photo) + 1);
    }
}

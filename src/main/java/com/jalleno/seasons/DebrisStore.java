/*
 * Keeps the found fragment ids and a count in one MMKV store, builds the nine-tile board from
 * those ids, and passes debris requests straight to the API service. The found ids are one
 * comma-joined string that is read and rewritten whole on each change, and clear() empties both
 * the ids and the count. The network calls return their ApiCall without touching the store, so the
 * caller records a find itself with addFragment or saveCount.
 */
package com.jalleno.seasons;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.jalleno.seasons.bean.request.FindFragmentRequest;
import com.jalleno.seasons.bean.request.GetNewRewardRequest;
import com.jalleno.seasons.bean.request.LuckRequest;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.FindFragmentResponse;
import com.jalleno.seasons.bean.response.LuckResponse;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's debris: which of the nine fragments were found (kept on the device, the server counts
 * them too), and the server calls that find, draw and exchange them.
 */
public class DebrisStore {
    public static final int FRAGMENTS = 9;
    /**
     * One colour per fragment, picked by id minus one, so it must hold FRAGMENTS entries.
     */
    private static final int[] COLORS = {0xFFE85135, 0xFFF5A623, 0xFFF8E71C, 0xFF7ED321, 0xFF50E3C2,
            0xFF4A90E2, 0xFF9013FE, 0xFFBD10E0, 0xFF8B572A};
    private static DebrisStore instance;

    /**
     * Held in memory only: unlike the count and ids, these are not written to MMKV and start at 0
     * and false in each process.
     */
    public int maxCount;
    public boolean allCompleted;

    /**
     * Made lazily under the class lock; the context argument is not used.
     */
    public static synchronized DebrisStore getInstance(Context context) {
        if (instance == null) {
            instance = new DebrisStore();
        }
        return instance;
    }

    private MMKV mmkv() {
        return MMKV.mmkvWithID("debris_store");
    }

    public int getCount() {
        return mmkv().decodeInt("count", 0);
    }

    public void saveCount(int count) {
        mmkv().encode("count", count);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setAllCompleted(boolean allCompleted) {
        this.allCompleted = allCompleted;
    }

    /** Fragment ids found (1 to 9). */
    public List<Integer> getFragmentIds() {
        List<Integer> ids = new ArrayList<>();
        // An empty kept string splits into no parts, so when nothing is found the list is empty;
        // "3,7" gives [3, 7].
        String kept = mmkv().decodeString("ids", "");
        for (String id : TextUtils.split(kept, ",")) {
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }

    public void addFragment(int id) {
        List<Integer> ids = getFragmentIds();
        // A repeated id is ignored and a new id goes at the end, so [3] plus 7 is kept as "3,7".
        if (!ids.contains(id)) {
            ids.add(id);
            mmkv().encode("ids", TextUtils.join(",", ids));
        }
    }

    /** After an exchange the board starts again. */
    public void clear() {
        mmkv().encode("ids", "");
        saveCount(0);
    }

    /** The board: one tile per fragment, a found one shows its piece, the others their cover. */
    public List<ImageViewer> getDebrisList() {
        List<Integer> found = getFragmentIds();
        List<ImageViewer> tiles = new ArrayList<>();
        for (int id = 1; id <= FRAGMENTS; id++) {
            ImageViewer tile = new ImageViewer();
            tile.setIndex(id);
            tile.setTitle("碎片" + id);
            tile.setImage(solid(COLORS[id - 1]));
            // A found tile has no cover; an id kept outside 1 to 9 never matches any tile.
            tile.setOverlay(found.contains(id) ? null : solid(Color.GRAY));
            tiles.add(tile);
        }
        return tiles;
    }

    private static Bitmap solid(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    public ApiCall<LuckResponse> requestLuck(LuckRequest request) {
        return ApiManager.getApiService().request(request);
    }

    public ApiCall<FindFragmentResponse> requestFindFragment(FindFragmentRequest request) {
        return ApiManager.getApiService().request(request);
    }

    public ApiCall<CoinRecordResponse> exchange(GetNewRewardRequest request) {
        return ApiManager.getApiService().exchangeDebris(request);
    }
}

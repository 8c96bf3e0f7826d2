/*
 * Callbacks the debris presenter uses to hand results to a page; each has an empty default, so a
 * page implements only the ones it shows and the rest are dropped.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.response.ConfigResponse;
import com.jalleno.seasons.bean.response.CoinRecordResponse;
import com.jalleno.seasons.bean.response.FindFragmentResponse;
import com.jalleno.seasons.bean.response.LuckResponse;

import java.util.List;

/** View of the debris presenter; a page takes only the answers it shows. */
public interface DebrisView extends MvpView {
    /**
     * Receives the server's answer to a luck draw.
     */
    default void showLuckResult(LuckResponse response) {
    }

    default void showFindFragment(FindFragmentResponse response) {
    }

    /** The nine fragments, collected ones uncovered. */
    default void showDebrisList(List<ImageViewer> fragments, boolean isLoadMore) {
    }

    /** The tasks with their status (2 done, 1 not enough plays yet, 0 reached) and progress. */
    default void showDebrisConfig(ConfigResponse.DebrisCfgBean config) {
    }

    /** The complete set was exchanged for coins. */
    default void showExchangeResult(CoinRecordResponse response) {
    }
}

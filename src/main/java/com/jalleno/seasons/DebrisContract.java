/*
 * Methods a debris presenter gives its page: send a draw or a found fragment, load the fragment
 * board or the task config, and write or read the collected count.
 */
package com.jalleno.seasons;

import com.jalleno.seasons.bean.request.FindFragmentRequest;
import com.jalleno.seasons.bean.request.LuckRequest;

/** Debris collection: draws, found fragments, the fragment board and the task list. */
public interface DebrisContract {
    void requestLuck(LuckRequest request);

    void requestFindFragment(FindFragmentRequest request);

    void loadDebrisList(boolean isLoadMore);

    void loadDebrisConfig();

    void saveDebrisCount(int count);

    int getCollectedCount();
}

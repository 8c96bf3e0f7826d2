/*
 * showCount and reportedTasks live in memory only and start empty in each process, while coins go
 * to CoinDataManager under the "reward" source.
 */
package com.jalleno.seasons;

import java.util.HashSet;
import java.util.Set;

/** Reward tasks: counts ads shown, adds reward coins to the ledger and keeps the tasks reported done. */
public class RewardTaskManager {
    private static final RewardTaskManager INSTANCE = new RewardTaskManager();
    public int showCount;
    public final Set<Integer> reportedTasks = new HashSet<>();

    public static RewardTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * A failed show, with shown false, leaves the count as it is.
     */
    public void onAdShow(boolean shown, double ecpm, String sourceTag) {
        if (shown) {
            showCount++;
        }
    }

    public void addReward(int coins) {
        CoinDataManager.getInstance(AppUtils.getContext()).addCoin("reward", coins);
    }

    public void reportTask(int taskId) {
        // A set, so reporting the same task twice keeps one entry.
        reportedTasks.add(taskId);
    }
}

/*
 * Labels the sources of coin changes, each with the reason text written to the coin records.
 */
package com.jalleno.seasons.bean.enumlation;

/** Where a coin change came from; {@link #name} is the reason kept in the local coin ledger. */
public enum CoinRecordFromWhere {
    FROM_INSTALL_TASK("安装应用任务"),
    fROM_NEW_USER("新人奖励");

    /**
     * Differs from Enum.name(), which returns the constant's identifier, such as
     * "FROM_INSTALL_TASK".
     */
    public final String name;

    CoinRecordFromWhere(String name) {
        this.name = name;
    }
}

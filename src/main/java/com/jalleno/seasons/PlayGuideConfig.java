/*
 * A plain holder for the remote play-guide settings, with public fields and getters that return
 * them as stored. Each strategy names up to three plays in priority order, a play-count range, the
 * entrances it applies to and a switch status. This class applies none of them.
 */
package com.jalleno.seasons;

import java.util.List;

/** Remote config 118: the play-guide strategies ("playinside" after a play, "playback" on coming back). */
public class PlayGuideConfig {
    /**
     * Null until the config is parsed into it; getPlayList returns the list itself, not a copy.
     */
    public List<PlayStrategy> playList;

    public List<PlayStrategy> getPlayList() {
        return playList;
    }

    /** Which plays to offer in which order, between which play counts, from which entrances. */
    public static class PlayStrategy {
        public String type;
        public int minCount;
        public int maxCount;
        public String priority1;
        public String priority2;
        public String priority3;
        public List<String> entrances;
        public int switchStatus;

        public String getType() {
            return type;
        }

        public int getMinCount() {
            return minCount;
        }

        public int getMaxCount() {
            return maxCount;
        }

        public String getPriority1() {
            return priority1;
        }

        public String getPriority2() {
            return priority2;
        }

        public String getPriority3() {
            return priority3;
        }

        public List<String> getEntrances() {
            return entrances;
        }

        public int getSwitchStatus() {
            return switchStatus;
        }
    }
}

/*
 * One 2v2 team: a name, members as UUID to display name, and a shared ELO that starts at 1000 and
 * is ranked by the player bands.
 */
package com.zallatia.ranked.data;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class TeamData {

    public String            teamName;
    public Map<UUID, String> members = new LinkedHashMap<>();
    public int               elo     = 1000;

    public String getRankName() {
        return PlayerData.rankName(elo);
    }
}

/*
 * Stats record of one ranked player, stored as JSON: ELO starting at 1000 with its rank band, peak
 * ELO, win and loss counts, champion defenses, a numeric shop tier (0 or any unknown value reads
 * as Trainer) and a list of history lines.
 */
package com.zallatia.ranked.data;

import java.util.ArrayList;
import java.util.List;

public class PlayerData {

    public String       name;
    public int          elo              = 1000;
    public int          highestElo       = 1000;
    public int          wins;
    public int          losses;
    public int          championDefenses;
    public int          shopRank;
    public List<String> history          = new ArrayList<>();

    public String getRankName() {
        return rankName(elo);
    }

    public String getShopRankName() {
        return switch (shopRank) {
            case 1  -> "§aTrainer Plus+";
            case 2  -> "§bElite";
            case 3  -> "§dLegendary";
            case 4  -> "§6Mythical";
            default -> "§7Trainer";
        };
    }

    public int getWinRate() {
        int games = wins + losses;
        // Rounded percentage: 2 wins and 1 loss give 66.67, shown as 67. No games gives 0 instead
        // of dividing by zero.
        return games == 0 ? 0 : Math.round(wins * 100f / games);
    }

    public boolean isChampion() {
        // Uses the same 1800 threshold as the top band of rankName, so change both together.
        return elo >= 1800;
    }

    /** Rango por ELO, con las bandas de RewardsGui. */
    public static String rankName(int elo) {
        if (elo >= 1800) return "§6👑 Campeón";
        if (elo >= 1500) return "§c⚔ Alto Mando";
        if (elo >= 1200) return "§9🏅 Líder de Gimnasio";
        return "§7🔰 Entrenador";
    }
}

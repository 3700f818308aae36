/*
 * Leaderboard screen: it takes all players from RankedDatabase, sorted by ELO, and shows the first
 * 28 in the bordered content area, each with rank, ELO, wins and losses. Slot 49 returns to the
 * main menu.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class TopGui {

    public static void open(class_3222 player) {
        List<PlayerData> top = RankedDatabase.getTop();
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8703);
        GuiHelper.addBorder(inv, class_1802.field_8695);

        // The whole list is sorted before it is cut, so with hundreds of players only positions
        // 1–28 appear.
        for (int i = 0; i < Math.min(28, top.size()); i++) {
            PlayerData d = top.get(i);
            inv.method_5447(GuiHelper.contentSlot(i), GuiHelper.item(
                i == 0 ? class_1802.field_8494 : class_1802.field_8575,
                "§e#" + (i + 1) + " §f" + d.name,
                "§7Rango: " + d.getRankName(),
                "§7ELO: §b" + d.elo,
                "§7Victorias: §a" + d.wins,
                "§7Derrotas: §c" + d.losses
            ));
        }
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "top"),
            class_2561.method_43470("§6§l🏆 Top Ranked")
        ));
    }
}

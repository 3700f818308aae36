/*
 * Shows the calling player's ranked profile as one item at slot 22, fetching or creating the
 * record through RankedDatabase. Its lore lists rank, ELO, peak ELO, wins, losses, win rate and
 * shop rank, and slot 49 returns to the main menu.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class MyProfileGui {

    public static void open(class_3222 player) {
        PlayerData data = RankedDatabase.getOrCreate(player.method_5667(), player.method_5477().getString());
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8085);
        GuiHelper.addBorder(inv, class_1802.field_8477);

        // List.of is immutable, so it is copied into an ArrayList to allow the champion line
        // below.
        List<String> lines = new ArrayList<>(List.of(
            "§7Rango: " + data.getRankName(),
            "§7ELO: §b" + data.elo,
            "§7ELO más alto: §b" + data.highestElo,
            "§7Victorias: §a" + data.wins,
            "§7Derrotas: §c" + data.losses,
            "§7Win Rate: §e" + data.getWinRate() + "%",
            "§7Rango de tienda: " + data.getShopRankName()
        ));
        // Only players at 1800 ELO or more see their defense count.
        if (data.isChampion()) lines.add("§7Defensas exitosas: §6" + data.championDefenses);
        // The lore varargs take an array, hence toArray.
        inv.method_5447(22, GuiHelper.item(class_1802.field_8575, "§b§l👤 " + data.name, lines.toArray(new String[0])));
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "profile"),
            class_2561.method_43470("§b§l👤 Mi perfil")
        ));
    }
}

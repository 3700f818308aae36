/*
 * Shows a player's stored history lines in a 54-slot screen, newest first, one item per line in
 * the bordered content area. A back button at slot 49 is sent to the main menu by
 * LockedScreenHandler.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class HistoryGui {

    public static void open(class_3222 player) {
        PlayerData data = RankedDatabase.getOrCreate(player.method_5667(), player.method_5477().getString());
        // Reversing a copy leaves the stored list in its original order.
        List<String> lines = new ArrayList<>(data.history);
        Collections.reverse(lines); // la más reciente primero
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8703);
        GuiHelper.addBorder(inv, class_1802.field_8695);

        if (lines.isEmpty())
            inv.method_5447(22, GuiHelper.item(class_1802.field_8077, "§7Sin partidas", "§7Aún no jugaste partidas ranked"));
        // Only the 28 inner slots are used, so with 30 entries the two oldest are not shown.
        for (int i = 0; i < Math.min(28, lines.size()); i++)
            inv.method_5447(GuiHelper.contentSlot(i), GuiHelper.item(class_1802.field_8407, lines.get(i)));
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "history"),
            class_2561.method_43470("§f§l📖 Historial")
        ));
    }
}

/*
 * Top-level chooser with two buttons under id mode, singles at slot 20 and 2v2 at slot 24.
 * LockedScreenHandler opens the singles main menu or the 2v2 menu from them.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class ModeSelectorGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8703);
        GuiHelper.addBorder(inv, class_1802.field_8695);

        inv.method_5447(20, GuiHelper.item(class_1802.field_8494,
            "§6§l⚔ Singles",
            "§7Ranked 1v1 con ELO individual",
            "§eClic para abrir"
        ));
        inv.method_5447(24, GuiHelper.item(class_1802.field_8137,
            "§d§l👥 Dobles (2v2)",
            "§7Ranked por equipos de dos",
            "§eClic para abrir"
        ));

        // No back button is placed, and the mode case reacts only to slots 20 and 24.
        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "mode"),
            class_2561.method_43470("§6§l⚔ ZallaTia Ranked")
        ));
    }
}

/*
 * Opens a decorative screen with one message item at slot 22, under id secret. LockedScreenHandler
 * has no case for that id, so every click is ignored, and the screen has no back button.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class SecretGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8739);
        GuiHelper.addBorder(inv, class_1802.field_27063);

        inv.method_5447(22, GuiHelper.item(class_1802.field_8137,
            "§d§l✦ ¿Cómo llegaste aquí?",
            "§7Este rincón es solo para ti.",
            "§5Gracias por jugar en ZallaTia."
        ));

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "secret"),
            class_2561.method_43470("§5§l✦ ???")
        ));
    }
}

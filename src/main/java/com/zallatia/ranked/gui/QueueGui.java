/*
 * Singles queue screen: an info item at slot 13 shows the queue size and whether this player is
 * waiting, alongside join, leave and back buttons. LockedScreenHandler runs the queue action and
 * then reopens this screen, so the info is redrawn.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.matchmaking.MatchmakingManager;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class QueueGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8581);
        GuiHelper.addBorder(inv, class_1802.field_8687);

        // joinQueue pairs players as soon as two are waiting, so the size shown here is 0 or 1
        // between clicks.
        inv.method_5447(13, GuiHelper.item(class_1802.field_8557,
            "§e§l⏳ Cola Ranked",
            "§7Jugadores en cola: §f" + MatchmakingManager.queueSize(),
            MatchmakingManager.isQueued(player.method_5667()) ? "§aEstás en la cola" : "§7No estás en la cola"
        ));
        inv.method_5447(29, GuiHelper.item(class_1802.field_8839, "§a§l✔ Entrar a la cola", "§7Busca un rival"));
        inv.method_5447(33, GuiHelper.item(class_1802.field_8264, "§c§l✘ Salir de la cola"));
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "queue"),
            class_2561.method_43470("§a§l⏳ Cola Ranked")
        ));
    }
}

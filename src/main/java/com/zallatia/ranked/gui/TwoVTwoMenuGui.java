/*
 * 2v2 menu: slot 13 shows the player's team (name, members, team ELO and rank) or, without a team,
 * how to invite a partner. Join, rewards, leave and back buttons follow, and LockedScreenHandler
 * routes them under id twovtwo.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.data.TeamData;
import com.zallatia.ranked.data.TeamDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class TwoVTwoMenuGui {

    public static void open(class_3222 player) {
        // Null when the player is in no team; otherwise the first team whose members include the
        // UUID.
        TeamData td = TeamDatabase.getByPlayer(player.method_5667());
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8739);
        GuiHelper.addBorder(inv, class_1802.field_27063);

        // Member display names are joined with an ampersand, in the team's insertion order.
        inv.method_5447(13, td != null
            ? GuiHelper.item(class_1802.field_8137,
                "§d§l👥 " + td.teamName,
                "§7Miembros: §f" + String.join(" §7& §f", td.members.values()),
                "§7ELO 2v2: §d" + td.elo,
                "§7Rango 2v2: " + td.getRankName())
            : GuiHelper.item(class_1802.field_8077,
                "§c§lSin equipo",
                "§7Invita a un compañero con:",
                "§e/ranked2v2 invitar <jugador> <nombre>"));
        // Slots 29, 31, 33 and 49 must match the twovtwo case in LockedScreenHandler.
        inv.method_5447(29, GuiHelper.item(class_1802.field_8839, "§a§l✔ Entrar a la cola 2v2", "§7Con tu equipo"));
        inv.method_5447(31, GuiHelper.item(class_1802.field_8695, "§d§l🎁 Recompensas 2v2", "§7Por rango y por temporada"));
        inv.method_5447(33, GuiHelper.item(class_1802.field_8264, "§c§l✘ Salir de la cola 2v2"));
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "twovtwo"),
            class_2561.method_43470("§d§l👥 Ranked 2v2")
        ));
    }
}

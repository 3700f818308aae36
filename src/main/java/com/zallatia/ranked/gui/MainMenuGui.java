/*
 * Draws the singles main menu: six buttons and a back button in a 54-slot screen with id main.
 * LockedScreenHandler maps each slot to the profile, top, queue, rules, history or rewards screen,
 * and slot 49 to the mode selector.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class MainMenuGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8703);
        GuiHelper.addBorder(inv, class_1802.field_8695);

        // These slot numbers must match the main case in LockedScreenHandler, or a click opens the
        // wrong screen or nothing.
        inv.method_5447(20, GuiHelper.item(class_1802.field_8575, "§b§l👤 Mi perfil", "§7Tus estadísticas ranked"));
        inv.method_5447(22, GuiHelper.item(class_1802.field_8494, "§6§l🏆 Top", "§7Los mejores por ELO"));
        inv.method_5447(24, GuiHelper.item(class_1802.field_8557, "§a§l⏳ Cola", "§7Busca un rival ranked"));
        inv.method_5447(29, GuiHelper.item(class_1802.field_8529, "§e§l📜 Reglas", "§7Cómo funciona el ranked"));
        inv.method_5447(31, GuiHelper.item(class_1802.field_8407, "§f§l📖 Historial", "§7Tus últimas partidas"));
        inv.method_5447(33, GuiHelper.item(class_1802.field_8137, "§d§l🎁 Recompensas", "§7Por rango y por temporada"));
        // Back here leads to the mode selector rather than closing the screen.
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "main"),
            class_2561.method_43470("§6§l⚔ Ranked Singles")
        ));
    }
}

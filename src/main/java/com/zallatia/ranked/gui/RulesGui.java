/*
 * Static rules screen with four info items and a back button, under id rules. All of its text is
 * fixed, so nothing here updates when the thresholds or commands change in the code that applies
 * them.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class RulesGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8703);
        GuiHelper.addBorder(inv, class_1802.field_8695);

        // These bands restate PlayerData.rankName (1200, 1500, 1800) and the 1000 starting ELO, so
        // keep them in step by hand.
        inv.method_5447(20, GuiHelper.item(class_1802.field_8557,
            "§e§l📊 Rangos por ELO",
            "§7🔰 Entrenador: §f0–1199",
            "§9🏅 Líder de Gimnasio: §f1200–1499",
            "§c⚔ Alto Mando: §f1500–1799",
            "§6👑 Campeón: §f1800+",
            "§7Todos empiezan con §f1000 ELO"
        ));
        inv.method_5447(22, GuiHelper.item(class_1802.field_8137,
            "§a§l🎁 Recompensas",
            "§7Se entregan §aautomáticamente§7:",
            "§7• Por rango: al llegar al ELO requerido",
            "§7• Temporada: al finalizar cada temporada",
            "§7Tu rango de tienda añade las suyas"
        ));
        // Mirrors MatchmakingManager.isPhase2, which needs exactly 4 Altos Mandos and exactly 1
        // Campeón.
        inv.method_5447(24, GuiHelper.item(class_1802.field_8494,
            "§6§l🎉 Fases",
            "§9Fase 1: §7modo normal",
            "§6Fase 2: §7con §f4 Altos Mandos §7y §f1 Campeón",
            "§7se activa el sistema de desafíos",
            "§7Consulta: §e/ranked fase"
        ));
        // On this screen only slot 49 does anything; the info items ignore clicks.
        inv.method_5447(31, GuiHelper.item(class_1802.field_8695,
            "§d§l👥 Equipos 2v2",
            "§7Cada equipo tiene su propio ELO",
            "§e/ranked2v2 invitar <jugador> <nombre>",
            "§e/ranked2v2 aceptar",
            "§e/ranked2v2 cola §7· §e/ranked2v2 salir"
        ));
        inv.method_5447(49, GuiHelper.backButton());

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "rules"),
            class_2561.method_43470("§e§l📜 Reglas del Ranked")
        ));
    }
}

/*
 * Builds and opens a read-only 54-slot reward menu for the 2v2 queue, with one page for each shop
 * tier from 1 to 5. open(player, page) looks up the player's stored record and team, takes the
 * team's ELO (0 without a team) and clamps the page. It then paints that page's background and
 * border and fills fixed slots with a header, the tier tabs, rank rewards, season rewards, season
 * info and navigation buttons. buildRankInfo and buildSeasonInfo turn configured command strings
 * from AdminConfig into tooltip lines through rankItem, seasonItem and appendCmds. The finished
 * container is handed to a LockedScreenHandler whose identifier carries the clamped page.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.admin.AdminConfig;
import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.data.TeamData;
import com.zallatia.ranked.data.TeamDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

/**
 * GUI de recompensas para la cola 2v2.
 * 5 tabs: Base(1), Plus+(2), Elite(3), Legendary(4), Mythical(5).
 * Muestra rewards de rango (automáticos) y temporada (por rango ELO).
 * Inventario de 54 slots (6 filas).
 *
 * Botones:
 *   slots  1-6  → tabs de rango (Base, Plus, Elite, Legendary, Mythical)
 *   slots 10-13 → rewards de rango de la página actual
 *   slots 19-23 → rewards de temporada de la página actual
 *   slot  31    → info de temporada
 *   slot  45    → página anterior
 *   slot  49    → volver al menú de 2v2
 *   slot  53    → página siguiente
 */
public class TwoVTwoRewardsGui {

    // ════════════════════════════════════════════════════════════
    //  APERTURA
    // ════════════════════════════════════════════════════════════

    public static void open(class_3222 player) {
        // Opening without a page starts on the base tab, page 1.
        open(player, 1);
    }

    /**
     * Each call builds a fresh container, so the view reflects the ELO, team and config values at
     * the moment it opens rather than any earlier state.
     */
    public static void open(class_3222 player, int page) {
        // Shop rank comes from the player's own record, while ELO comes from the team. They are
        // used independently: shopRank only changes the tab tooltips, and elo drives every reached
        // and current-tier marker.
        PlayerData pdata = RankedDatabase.getOrCreate(
                player.method_5667(), player.method_5477().getString());
        TeamData    td    = TeamDatabase.getByPlayer(player.method_5667());
        // A player with no team counts as 0 ELO, so no rank reward is marked as reached and the
        // Entrenador season tier is shown as the current one.
        int         elo   = td != null ? td.elo : 0;
        int         shopRank = pdata.shopRank;

        // Clamps out-of-range pages into 1..5, e.g. 0 becomes 1 and 9 becomes 5, so every switch
        // below has a matching case and the arrows are never built past either end.
        page = Math.max(1, Math.min(5, page));

        // Six rows of nine slots; every slot index used below, from 1 to 53, falls inside 0..53.
        class_1277 inv = new class_1277(54);

        // Fondo y bordes según página
        switch (page) {
            // Background and border are drawn before any content slot is set, so the items placed
            // afterwards replace whatever filler sat in those slots.
            case 1 -> { GuiHelper.fillBackground(inv, class_1802.field_8703); GuiHelper.addBorder(inv, class_1802.field_8695);  }
            case 2 -> { GuiHelper.fillBackground(inv, class_1802.field_8581); GuiHelper.addBorder(inv, class_1802.field_8687);  }
            case 3 -> { GuiHelper.fillBackground(inv, class_1802.field_8085); GuiHelper.addBorder(inv, class_1802.field_8477);  }
            case 4 -> { GuiHelper.fillBackground(inv, class_1802.field_8739); GuiHelper.addBorder(inv, class_1802.field_27063); }
            case 5 -> { GuiHelper.fillBackground(inv, class_1802.field_8761); GuiHelper.addBorder(inv, class_1802.field_8894);  }
        }

        // Header info
        String rankName = td != null ? td.getRankName() : "§7🔰 Sin equipo";
        // Slot 4 holds the header, which is why the tabs skip it and use slots 1, 2, 3, 5 and 6.
        inv.method_5447(4, GuiHelper.item(class_1802.field_8137,
                "§d§l⚔ Recompensas — 2v2",
                td != null ? "§7Equipo: §e\"" + td.teamName + "\"" : "§c§lSin equipo registrado",
                "§7Rango 2v2: " + rankName,
                "§7ELO 2v2: §d" + elo,
                " ",
                "§a✔ Recompensas entregadas automáticamente",
                "§eViendo: " + getPageTitle(page)
        ));

        // Botones de navegación de tabs
        buildTabs(inv, page, shopRank);

        // Rewards de rango (automáticos)
        buildRankInfo(inv, elo, page);

        // Rewards de temporada
        buildSeasonInfo(inv, elo, page);

        // Info de temporada
        inv.method_5447(31, GuiHelper.item(class_1802.field_8557,
                "§e§l📅 Info de Temporada",
                "§7Temporada: §f#" + AdminConfig.seasonNumber,
                "§7Días restantes: §e" + AdminConfig.daysRemaining(),
                " ",
                td != null ? "§7Equipo: §e\"" + td.teamName + "\"" : "§cSin equipo",
                "§7ELO 2v2: §d" + elo
        ));

        // Navegación
        if (page > 1) {
            // The previous arrow appears only from page 2 on, and its tooltip names the page it
            // leads to; on page 3 it reads "Trainer Plus+".
            inv.method_5447(45, GuiHelper.item(class_1802.field_8107,
                    "§e« Anterior", "§7" + getPageTitle(page - 1)));
        }
        // The next arrow is left off on page 5; on page 1 its tooltip names "Trainer Plus+".
        if (page < 5) {
            inv.method_5447(53, GuiHelper.item(class_1802.field_8107,
                    "§eSiguiente »", "§7" + getPageTitle(page + 1)));
        }

        // The back button is placed on every page, between the two arrow slots.
        inv.method_5447(49, GuiHelper.item(class_1802.field_8107, "§7« Volver", "§7Menú de 2v2"));

        // page was reassigned by the clamp, so it is not effectively final and cannot be captured
        // by the lambda; fp holds the clamped copy.
        final int fp = page;
        // The handler factory captures the same container built above and an identifier such as
        // "twovtwo_rewards:3". The window title uses the same page title as the header's "Viendo"
        // line.
        player.method_17355(new class_747(
                (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "twovtwo_rewards:" + fp),
                class_2561.method_43470("§d§l🎁 Recompensas 2v2 — " + getPageTitle(page))
        ));
    }

    // ════════════════════════════════════════════════════════════
    //  TABS DE RANGO (fila 0)
    // ════════════════════════════════════════════════════════════

    private static void buildTabs(class_1277 inv, int page, int shopRank) {
        // The selected tab gets a different icon and a bold name with "▶", and the others keep a
        // plain name. Tab 1 has no shop requirement. Tabs 2 to 5 show ownership when shopRank is
        // at least 1, 2, 3 or 4; with shopRank 2, Plus+ and Elite are marked as owned, but
        // Legendary and Mythical are not.
        inv.method_5447(1, GuiHelper.item(
                page == 1 ? class_1802.field_8494 : class_1802.field_8695,
                page == 1 ? "§6§l▶ Trainer §8(Base)" : "§7Trainer §8(Base)",
                "§7Recompensas base"
        ));
        inv.method_5447(2, GuiHelper.item(
                page == 2 ? class_1802.field_8839 : class_1802.field_8131,
                page == 2 ? "§a§l▶ Trainer Plus+" : "§aTrainer Plus+",
                shopRank >= 1 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"
        ));
        inv.method_5447(3, GuiHelper.item(
                page == 3 ? class_1802.field_8637 : class_1802.field_8632,
                page == 3 ? "§b§l▶ Elite" : "§bElite",
                shopRank >= 2 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"
        ));
        // Legendary (page 4) sits in slot 5 and Mythical in slot 6 because slot 4 holds the
        // header.
        inv.method_5447(5, GuiHelper.item(
                page == 4 ? class_1802.field_8411 : class_1802.field_8296,
                page == 4 ? "§d§l▶ Legendary" : "§dLegendary",
                shopRank >= 3 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"
        ));
        inv.method_5447(6, GuiHelper.item(
                page == 5 ? class_1802.field_8771 : class_1802.field_8492,
                page == 5 ? "§6§l▶ Mythical" : "§6Mythical",
                shopRank >= 4 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"
        ));
    }

    // ════════════════════════════════════════════════════════════
    //  REWARDS DE RANGO — automáticos (fila 1, slots 10-13)
    // ════════════════════════════════════════════════════════════

    private static void buildRankInfo(class_1277 inv, int elo, int page) {
        // pageColor's code is prefixed to each rank title below, ahead of that title's own color
        // codes.
        String c = pageColor(page);

        // Cabecera
        inv.method_5447(10, GuiHelper.item(class_1802.field_8581,
                "§a§l⬆ RECOMPENSAS POR RANGO — 2v2",
                "§7Se entregan §aautomáticamente §7al alcanzar el rango en equipo"
        ));

        // Según página: mostrar recompensa de cada rango ELO
        switch (page) {
            // Every page shows the same three ELO thresholds, 1200, 1500 and 1800, with the reward
            // command string of the matching tier. Reached uses >=, so with 1500 ELO Líder and
            // Alto Mando are marked as reached and Campeón is not.
            case 1 -> {  // Trainer base
                inv.method_5447(11, rankItem(class_1802.field_8345, c + "§9§l🏅 Líder §8(1200 ELO)",
                        "§71200 ELO", AdminConfig.rewardLider,  "§9", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8264, c + "§c§l⚔ Alto Mando §8(1500)",
                        "§71500 ELO", AdminConfig.rewardAlto,   "§c", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8695, c + "§6§l👑 Campeón §8(1800)",
                        "§71800 ELO", AdminConfig.rewardCampeon, "§6", elo >= 1800));
            }
            // Pages 2 to 5 reuse one icon for all three entries and pass the tier color instead of
            // a per-rank color.
            case 2 -> {  // Plus+
                inv.method_5447(11, rankItem(class_1802.field_8131, c + "§9🏅 Líder — Plus+",
                        "§71200 ELO", AdminConfig.shopPlusRewardLider,  "§a", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8131, c + "§c⚔ Alto — Plus+",
                        "§71500 ELO", AdminConfig.shopPlusRewardAlto,   "§a", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8131, c + "§6👑 Campeón — Plus+",
                        "§71800 ELO", AdminConfig.shopPlusRewardCampeon, "§a", elo >= 1800));
            }
            case 3 -> {  // Elite
                inv.method_5447(11, rankItem(class_1802.field_8632, c + "§9🏅 Líder — Elite",
                        "§71200 ELO", AdminConfig.shopEliteRewardLider,  "§b", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8632, c + "§c⚔ Alto — Elite",
                        "§71500 ELO", AdminConfig.shopEliteRewardAlto,   "§b", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8632, c + "§6👑 Campeón — Elite",
                        "§71800 ELO", AdminConfig.shopEliteRewardCampeon, "§b", elo >= 1800));
            }
            case 4 -> {  // Legendary
                inv.method_5447(11, rankItem(class_1802.field_8296, c + "§9🏅 Líder — Legendary",
                        "§71200 ELO", AdminConfig.shopLegendaryRewardLider,  "§d", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8296, c + "§c⚔ Alto — Legendary",
                        "§71500 ELO", AdminConfig.shopLegendaryRewardAlto,   "§d", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8296, c + "§6👑 Campeón — Legendary",
                        "§71800 ELO", AdminConfig.shopLegendaryRewardCampeon, "§d", elo >= 1800));
            }
            case 5 -> {  // Mythical
                inv.method_5447(11, rankItem(class_1802.field_8492, c + "§9🏅 Líder — Mythical",
                        "§71200 ELO", AdminConfig.shopMythicalRewardLider,  "§6", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8492, c + "§c⚔ Alto — Mythical",
                        "§71500 ELO", AdminConfig.shopMythicalRewardAlto,   "§6", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8492, c + "§6👑 Campeón — Mythical",
                        "§71800 ELO", AdminConfig.shopMythicalRewardCampeon, "§6", elo >= 1800));
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    //  REWARDS DE TEMPORADA (fila 2, slots 19-23)
    // ════════════════════════════════════════════════════════════

    private static void buildSeasonInfo(class_1277 inv, int elo, int page) {
        // The four flags split all int values into disjoint ranges, so exactly one is true. 1199
        // is Entrenador, 1200 is Líder, 1799 is Alto, and 1800 or more is Campeón; any negative
        // ELO still counts as Entrenador.
        boolean esTrain    = elo < 1200;
        boolean esLider    = elo >= 1200 && elo < 1500;
        boolean esAlto     = elo >= 1500 && elo < 1800;
        boolean esCampe    = elo >= 1800;

        // Slot 19 is only a heading; the four season tiers occupy slots 20 to 23 in ascending ELO
        // order.
        inv.method_5447(19, GuiHelper.item(class_1802.field_8761,
                "§6§l📅 RECOMPENSAS DE TEMPORADA — 2v2",
                "§7Se entregan §aautomáticamente §7al finalizar la temporada"
        ));

        switch (page) {
            // Only the command strings, icon and color differ between pages. The current-tier flag
            // is identical on every page because it depends only on ELO.
            case 1 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19044, "§7§l🔰 Entrenador",
                        "§70–1199 ELO", AdminConfig.seasonRewardEntrenador, "§f", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19055, "§9§l🏅 Líder",
                        "§71200–1499 ELO", AdminConfig.seasonRewardLider, "§9", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19058, "§c§l⚔ Alto Mando",
                        "§71500–1799 ELO", AdminConfig.seasonRewardAlto, "§c", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19048, "§6§l👑 Campeón",
                        "§71800+ ELO", AdminConfig.seasonRewardCampeon, "§6", esCampe));
            }
            case 2 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19049, "§a🔰 Entrenador Plus+",
                        "§70–1199 ELO", AdminConfig.shopPlusSeasonEntrenador, "§a", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19049, "§a🏅 Líder Plus+",
                        "§71200–1499 ELO", AdminConfig.shopPlusSeasonLider, "§a", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19049, "§a⚔ Alto Plus+",
                        "§71500–1799 ELO", AdminConfig.shopPlusSeasonAlto, "§a", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19049, "§a👑 Campeón Plus+",
                        "§71800+ ELO", AdminConfig.shopPlusSeasonCampeon, "§a", esCampe));
            }
            case 3 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19053, "§b🔰 Entrenador Elite",
                        "§70–1199 ELO", AdminConfig.shopEliteSeasonEntrenador, "§b", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19053, "§b🏅 Líder Elite",
                        "§71200–1499 ELO", AdminConfig.shopEliteSeasonLider, "§b", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19053, "§b⚔ Alto Elite",
                        "§71500–1799 ELO", AdminConfig.shopEliteSeasonAlto, "§b", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19053, "§b👑 Campeón Elite",
                        "§71800+ ELO", AdminConfig.shopEliteSeasonCampeon, "§b", esCampe));
            }
            case 4 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19054, "§d🔰 Entrenador Legendary",
                        "§70–1199 ELO", AdminConfig.shopLegendarySeasonEntrenador, "§d", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19054, "§d🏅 Líder Legendary",
                        "§71200–1499 ELO", AdminConfig.shopLegendarySeasonLider, "§d", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19054, "§d⚔ Alto Legendary",
                        "§71500–1799 ELO", AdminConfig.shopLegendarySeasonAlto, "§d", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19054, "§d👑 Campeón Legendary",
                        "§71800+ ELO", AdminConfig.shopLegendarySeasonCampeon, "§d", esCampe));
            }
            case 5 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19045, "§6🔰 Entrenador Mythical",
                        "§70–1199 ELO", AdminConfig.shopMythicalSeasonEntrenador, "§6", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19045, "§6🏅 Líder Mythical",
                        "§71200–1499 ELO", AdminConfig.shopMythicalSeasonLider, "§6", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19045, "§6⚔ Alto Mythical",
                        "§71500–1799 ELO", AdminConfig.shopMythicalSeasonAlto, "§6", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19045, "§6👑 Campeón Mythical",
                        "§71800+ ELO", AdminConfig.shopMythicalSeasonCampeon, "§6", esCampe));
            }
        }
    }

    // ════════════════════════════════════════════════════════════
    //  FACTORIES DE ÍTEMS
    // ════════════════════════════════════════════════════════════

    private static class_1799 rankItem(class_1792 icon, String title,
                                       String eloLine, String cmd, String color, boolean achieved) {
        // Tooltip order is the ELO line, the reached status, a blank spacer, one line per
        // configured command, another spacer and the delivery note.
        List<String> lines = new ArrayList<>();
        lines.add(eloLine);
        lines.add(achieved ? "§a✔ Ya alcanzaste este rango" : "§8⬛ Aún no alcanzado");
        lines.add(" ");
        appendCmds(lines, cmd, color);
        lines.add(" ");
        lines.add("§a✔ Entrega automática al subir de rango");
        // The list is converted to an array because GuiHelper.item takes the tooltip lines as
        // trailing arguments after the title.
        return GuiHelper.item(icon, title, lines.toArray(new String[0]));
    }

    /**
     * Same layout as rankItem, but the second line marks the tier that matches the team's present
     * ELO, in that tier's color, instead of whether a threshold was reached.
     */
    private static class_1799 seasonItem(class_1792 icon, String title,
                                         String eloLine, String cmd, String color, boolean isCurrent) {
        List<String> lines = new ArrayList<>();
        lines.add(eloLine);
        lines.add(isCurrent ? color + "§l◀ TU RANGO ACTUAL" : "§8(No es tu rango)");
        lines.add(" ");
        appendCmds(lines, cmd, color);
        lines.add(" ");
        lines.add("§a✔ Entrega automática al finalizar temporada");
        return GuiHelper.item(icon, title, lines.toArray(new String[0]));
    }

    /**
     * A null or whitespace-only command string yields a single placeholder line, so the tooltip
     * never has an empty command section.
     */
    private static void appendCmds(List<String> lines, String cmdStr, String color) {
        if (cmdStr == null || cmdStr.isBlank()) {
            lines.add("§8• (Sin recompensa configurada)");
            return;
        }
        // The pipe is escaped because split takes a regex, in which a bare | means alternation.
        // Each part becomes one bullet with %player% shown as <jugador>; "give %player% diamond
        // 3|say hi" gives "• give <jugador> diamond 3" and "• say hi". Trailing empty parts are
        // dropped by split, but an empty part between two pipes still yields a bullet with no
        // text.
        for (String raw : cmdStr.split("\\|")) {
            // Each part is trimmed before display, so spaces around the pipes do not show up in
            // the tooltip.
            lines.add(color + "• §f" + raw.trim().replace("%player%", "<jugador>"));
        }
    }

    // ════════════════════════════════════════════════════════════
    //  UTILIDADES
    // ════════════════════════════════════════════════════════════

    private static String pageColor(int page) {
        // Page 1 and any unlisted value fall through to yellow "§e"; open has already clamped the
        // page to 1..5.
        return switch (page) {
            case 2 -> "§a";
            case 3 -> "§b";
            case 4 -> "§d";
            case 5 -> "§6";
            default -> "§e";
        };
    }

    /**
     * Page 1 falls to the default title. open only calls this with page - 1 or page + 1 when that
     * neighbour lies within 1..5.
     */
    private static String getPageTitle(int page) {
        return switch (page) {
            case 2 -> "Trainer Plus+";
            case 3 -> "Elite";
            case 4 -> "Legendary";
            case 5 -> "Mythical";
            default -> "Base (Trainer)";
        };
    }
}

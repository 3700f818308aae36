/*
 * Builds a class_1277 of 54 display items that shows one player's ELO rank rewards and season
 * rewards, and opens it through a class_747 that wraps a LockedScreenHandler. open clamps the page
 * to 1–5 and reads the player's ELO and shop rank from RankedDatabase. It then fills the sections
 * in a fixed order: background and border, header, tabs, rank rewards, season rewards, season info
 * and navigation. Reward text comes from AdminConfig strings, each split on | and turned into
 * readable lore by prettyCommand. The page number chooses the colors and which AdminConfig fields
 * are shown, and pages 2–5 pair with shop ranks 1–4 in the tab lore.
 */
package com.zallatia.ranked.gui;

import com.zallatia.ranked.admin.AdminConfig;
import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

/**
 * Holds no fields, so every call to open rebuilds the whole inventory from RankedDatabase and
 * AdminConfig and shows the values read at that moment.
 */
public class RewardsGui {

    /**
     * Opens page 1, the base tier.
     */
    public static void open(class_3222 player) {
        open(player, 1);
    }

    public static void open(class_3222 player, int page) {
        PlayerData data  = RankedDatabase.getOrCreate(player.method_5667(), player.method_5477().getString());
        // elo and shopRank are primitive copies taken once, and every section below reads these
        // locals rather than data.
        int        elo   = data.elo;
        int        shopRank = data.shopRank;
        // Out-of-range pages are clamped rather than rejected, so 0 becomes 1 and 9 becomes 5.
        page = Math.max(1, Math.min(5, page));

        // Of the 54 indices, the sections below use 1–6 for the top row, 10–13 and 19–23 for the
        // reward rows, 31 for season info and 45, 49 and 53 for navigation.
        class_1277 inv = new class_1277(54);

        // ── Fondo por página ──────────────────────────────────────────────────
        switch (page) {
            // Because page was clamped, exactly one of these five cases runs; each pairs a fill
            // constant with a border constant, and both calls come before any section item is set.
            case 1 -> {
                GuiHelper.fillBackground(inv, class_1802.field_8703);
                GuiHelper.addBorder(inv, class_1802.field_8695);
            }
            case 2 -> {
                GuiHelper.fillBackground(inv, class_1802.field_8581);
                GuiHelper.addBorder(inv, class_1802.field_8687);
            }
            case 3 -> {
                GuiHelper.fillBackground(inv, class_1802.field_8085);
                GuiHelper.addBorder(inv, class_1802.field_8477);
            }
            case 4 -> {
                GuiHelper.fillBackground(inv, class_1802.field_8739);
                GuiHelper.addBorder(inv, class_1802.field_27063);
            }
            case 5 -> {
                GuiHelper.fillBackground(inv, class_1802.field_8761);
                GuiHelper.addBorder(inv, class_1802.field_8894);
            }
        }

        // The header goes at index 4, between tab indices 3 and 5, which is why buildTabs skips 4.
        buildHeader(inv, data, elo, shopRank, page);

        // ── Pestañas ──────────────────────────────────────────────────────────
        buildTabs(inv, page, shopRank);

        // ── Sección de recompensas por rango ──────────────────────────────────
        inv.method_5447(10, GuiHelper.item(class_1802.field_8581,
            "§a§l⬆ RECOMPENSAS POR RANGO",
            "§7Se entregan §aautomáticamente §7al alcanzar el rango"
        ));
        // Index 10 labels this row, and buildRankRewards fills indices 11–13 beside it.
        buildRankRewards(inv, page, elo);

        // ── Sección de temporada ──────────────────────────────────────────────
        inv.method_5447(19, GuiHelper.item(class_1802.field_8761,
            "§6§l📅 RECOMPENSAS DE TEMPORADA",
            "§7Se entregan §aautomáticamente §7al finalizar la temporada",
            "§7Temporada: §f#" + AdminConfig.seasonNumber,
            "§7Días restantes: §e" + AdminConfig.daysRemaining()
        ));
        // Index 19 labels this row, and buildSeasonRewards fills indices 20–23 beside it.
        buildSeasonRewards(inv, page, elo);

        // ── Info de temporada ─────────────────────────────────────────────────
        inv.method_5447(31, GuiHelper.item(class_1802.field_8557,
            "§e§l📅 Info de Temporada",
            "§7Temporada: §f#" + AdminConfig.seasonNumber,
            "§7Duración: §f" + AdminConfig.seasonDurationDays + " días",
            "§7Días restantes: §e" + AdminConfig.daysRemaining(),
            " ",
            "§7Tu rango ranked: " + data.getRankName(),
            "§7Tu rango de tienda: " + data.getShopRankName(),
            "§7ELO: §b" + elo
        ));

        // ── Nav ───────────────────────────────────────────────────────────────
        if (page > 1) inv.method_5447(45,
                GuiHelper.item(class_1802.field_8107, "§e« Anterior", pageLabel(page - 1)));
        // Together with the previous check, this shows the previous arrow only when page > 1 and
        // the next arrow only when page < 5, so pages 1 and 5 each get one arrow; on page 3 the
        // two arrows read Trainer Plus+ and Legendary through pageLabel.
        if (page < 5) inv.method_5447(53,
                GuiHelper.item(class_1802.field_8107, "§eSiguiente »", pageLabel(page + 1)));
        inv.method_5447(49, GuiHelper.backButton());

        // The clamp reassigned page, so it is not effectively final and the lambda cannot capture
        // it; fp is the final copy, and it gives handler strings such as "rewards:3".
        final int fp = page;
        // The window title uses getPageTitle, the same text that ends the header lore.
        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv,
                "rewards:" + fp),
            class_2561.method_43470("§e§l🎁 Recompensas — " + getPageTitle(page))
        ));
    }

    // =========================================================================
    // HEADER
    // =========================================================================
    private static void buildHeader(class_1277 inv, PlayerData data,
                                     int elo, int shopRank, int page) {
        // The lore repeats both rank names and the ELO, and ends with the current page title from
        // getPageTitle.
        inv.method_5447(4, GuiHelper.item(class_1802.field_8712,
            "§d§l🐉 Recompensas — ZallaTia Ranked",
            "§7Tu rango ranked: " + data.getRankName(),
            "§7Tu rango tienda: " + data.getShopRankName(),
            "§7ELO: §b" + elo,
            " ",
            "§a✔ Las recompensas se entregan automáticamente",
            "§7• Por rango: al llegar al ELO requerido",
            "§7• Temporada: al finalizar cada temporada",
            " ",
            "§eViendo: " + getPageTitle(page)
        ));
    }

    // =========================================================================
    // TABS
    // =========================================================================
    private static void buildTabs(class_1277 inv, int page, int shopRank) {
        // Each tab compares page to its own number to pick a highlighted constant and a bold ▶
        // title; tab 1 has no shop-rank check.
        inv.method_5447(1, GuiHelper.item(
            page == 1 ? class_1802.field_8494 : class_1802.field_8695,
            page == 1 ? "§6§l▶ Trainer §8(Base)" : "§7Trainer §8(Base)",
            "§7Recompensas base para todos"));

        // Tab n, for n from 2 to 5, shows the owned mark when shopRank ≥ n − 1; with shopRank 2,
        // Plus+ and Elite are marked while Legendary and Mythical read Requiere rango de tienda.
        inv.method_5447(2, GuiHelper.item(
            page == 2 ? class_1802.field_8839 : class_1802.field_8131,
            page == 2 ? "§a§l▶ Trainer Plus+" : "§aTrainer Plus+",
            shopRank >= 1 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"));

        inv.method_5447(3, GuiHelper.item(
            page == 3 ? class_1802.field_8637 : class_1802.field_8632,
            page == 3 ? "§b§l▶ Elite" : "§bElite",
            shopRank >= 2 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"));

        // Goes at index 5, not 4, because the header owns index 4.
        inv.method_5447(5, GuiHelper.item(
            page == 4 ? class_1802.field_8411 : class_1802.field_8296,
            page == 4 ? "§d§l▶ Legendary" : "§dLegendary",
            shopRank >= 3 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"));

        inv.method_5447(6, GuiHelper.item(
            page == 5 ? class_1802.field_8771 : class_1802.field_8492,
            page == 5 ? "§6§l▶ Mythical" : "§6Mythical",
            shopRank >= 4 ? "§a✔ Tienes este rango" : "§8Requiere rango de tienda"));
    }

    // =========================================================================
    // RECOMPENSAS POR RANGO (ELO)
    // =========================================================================
    private static void buildRankRewards(class_1277 inv, int page, int elo) {
        // c is pageColor's code and is put in front of every title on the page, ahead of each
        // title's own codes.
        String c = pageColor(page);
        switch (page) {
            // The thresholds 1200, 1500 and 1800 are cumulative: an elo of 1600 marks the first
            // two entries as reached and the 1800 entry as not reached.
            case 1 -> {
                inv.method_5447(11, rankItem(class_1802.field_8345,
                    c + "§9§l🏅 Líder de Gimnasio §8(1200 ELO)", "§71200 ELO requerido",
                    AdminConfig.rewardLider, "§9", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8264,
                    c + "§c§l⚔ Alto Mando §8(1500 ELO)", "§71500 ELO requerido",
                    AdminConfig.rewardAlto, "§c", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8695,
                    c + "§6§l👑 Campeón §8(1800 ELO)", "§71800 ELO requerido",
                    AdminConfig.rewardCampeon, "§6", elo >= 1800));
            }
            // Pages 2–5 keep the same slots and thresholds; only the icon, the color and the
            // AdminConfig field change with the tier.
            case 2 -> {
                inv.method_5447(11, rankItem(class_1802.field_8131,
                    c + "§9🏅 Líder — §aTrainer Plus+", "§71200 ELO requerido",
                    AdminConfig.shopPlusRewardLider, "§a", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8131,
                    c + "§c⚔ Alto Mando — §aTrainer Plus+", "§71500 ELO requerido",
                    AdminConfig.shopPlusRewardAlto, "§a", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8131,
                    c + "§6👑 Campeón — §aTrainer Plus+", "§71800 ELO requerido",
                    AdminConfig.shopPlusRewardCampeon, "§a", elo >= 1800));
            }
            case 3 -> {
                inv.method_5447(11, rankItem(class_1802.field_8632,
                    c + "§9🏅 Líder — §bElite", "§71200 ELO requerido",
                    AdminConfig.shopEliteRewardLider, "§b", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8632,
                    c + "§c⚔ Alto Mando — §bElite", "§71500 ELO requerido",
                    AdminConfig.shopEliteRewardAlto, "§b", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8632,
                    c + "§6👑 Campeón — §bElite", "§71800 ELO requerido",
                    AdminConfig.shopEliteRewardCampeon, "§b", elo >= 1800));
            }
            case 4 -> {
                inv.method_5447(11, rankItem(class_1802.field_8296,
                    c + "§9🏅 Líder — §dLegendary", "§71200 ELO requerido",
                    AdminConfig.shopLegendaryRewardLider, "§d", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8296,
                    c + "§c⚔ Alto Mando — §dLegendary", "§71500 ELO requerido",
                    AdminConfig.shopLegendaryRewardAlto, "§d", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8296,
                    c + "§6👑 Campeón — §dLegendary", "§71800 ELO requerido",
                    AdminConfig.shopLegendaryRewardCampeon, "§d", elo >= 1800));
            }
            case 5 -> {
                inv.method_5447(11, rankItem(class_1802.field_8492,
                    c + "§9🏅 Líder — §6Mythical", "§71200 ELO requerido",
                    AdminConfig.shopMythicalRewardLider, "§6", elo >= 1200));
                inv.method_5447(12, rankItem(class_1802.field_8492,
                    c + "§c⚔ Alto Mando — §6Mythical", "§71500 ELO requerido",
                    AdminConfig.shopMythicalRewardAlto, "§6", elo >= 1500));
                inv.method_5447(13, rankItem(class_1802.field_8492,
                    c + "§6👑 Campeón — §6Mythical", "§71800 ELO requerido",
                    AdminConfig.shopMythicalRewardCampeon, "§6", elo >= 1800));
            }
        }
    }

    // =================================================================
    // RECOMPENSAS DE TEMPORADA  (dinámicas por página)
    // =================================================================
    private static void buildSeasonRewards(class_1277 inv, int page, int elo) {
        // The four bands cover every int with no gap or overlap, so exactly one flag is true: 1600
        // sets only esAlto, and a negative elo falls in esTrain.
        boolean esTrain  = elo < 1200;
        boolean esLider  = elo >= 1200 && elo < 1500;
        boolean esAlto   = elo >= 1500 && elo < 1800;
        boolean esCampe  = elo >= 1800;

        switch (page) {
            // Unlike the cumulative rank rewards, these flags are exclusive bands, so only the
            // entry for the player's current band gets the TU RANGO ACTUAL line.
            case 1 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19044,
                    "§7§l🔰 Entrenador", "§70–1199 ELO",
                    AdminConfig.seasonRewardEntrenador, "§f", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19055,
                    "§9§l🏅 Líder de Gimnasio", "§71200–1499 ELO",
                    AdminConfig.seasonRewardLider, "§9", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19058,
                    "§c§l⚔ Alto Mando", "§71500–1799 ELO",
                    AdminConfig.seasonRewardAlto, "§c", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19048,
                    "§6§l👑 Campeón", "§71800+ ELO",
                    AdminConfig.seasonRewardCampeon, "§6", esCampe));
            }
            // Pages 2–5 use one icon constant for all four entries, chosen per tier; these are the
            // same constants that rankWoolItem returns.
            case 2 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19049,
                    "§a🔰 Entrenador — Plus+", "§70–1199 ELO",
                    AdminConfig.shopPlusSeasonEntrenador, "§a", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19049,
                    "§a🏅 Líder — Plus+", "§71200–1499 ELO",
                    AdminConfig.shopPlusSeasonLider, "§a", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19049,
                    "§a⚔ Alto — Plus+", "§71500–1799 ELO",
                    AdminConfig.shopPlusSeasonAlto, "§a", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19049,
                    "§a👑 Campeón — Plus+", "§71800+ ELO",
                    AdminConfig.shopPlusSeasonCampeon, "§a", esCampe));
            }
            case 3 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19053,
                    "§b🔰 Entrenador — Elite", "§70–1199 ELO",
                    AdminConfig.shopEliteSeasonEntrenador, "§b", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19053,
                    "§b🏅 Líder — Elite", "§71200–1499 ELO",
                    AdminConfig.shopEliteSeasonLider, "§b", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19053,
                    "§b⚔ Alto — Elite", "§71500–1799 ELO",
                    AdminConfig.shopEliteSeasonAlto, "§b", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19053,
                    "§b👑 Campeón — Elite", "§71800+ ELO",
                    AdminConfig.shopEliteSeasonCampeon, "§b", esCampe));
            }
            case 4 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19054,
                    "§d🔰 Entrenador — Legendary", "§70–1199 ELO",
                    AdminConfig.shopLegendarySeasonEntrenador, "§d", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19054,
                    "§d🏅 Líder — Legendary", "§71200–1499 ELO",
                    AdminConfig.shopLegendarySeasonLider, "§d", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19054,
                    "§d⚔ Alto — Legendary", "§71500–1799 ELO",
                    AdminConfig.shopLegendarySeasonAlto, "§d", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19054,
                    "§d👑 Campeón — Legendary", "§71800+ ELO",
                    AdminConfig.shopLegendarySeasonCampeon, "§d", esCampe));
            }
            case 5 -> {
                inv.method_5447(20, seasonItem(class_1802.field_19045,
                    "§6🔰 Entrenador — Mythical", "§70–1199 ELO",
                    AdminConfig.shopMythicalSeasonEntrenador, "§6", esTrain));
                inv.method_5447(21, seasonItem(class_1802.field_19045,
                    "§6🏅 Líder — Mythical", "§71200–1499 ELO",
                    AdminConfig.shopMythicalSeasonLider, "§6", esLider));
                inv.method_5447(22, seasonItem(class_1802.field_19045,
                    "§6⚔ Alto — Mythical", "§71500–1799 ELO",
                    AdminConfig.shopMythicalSeasonAlto, "§6", esAlto));
                inv.method_5447(23, seasonItem(class_1802.field_19045,
                    "§6👑 Campeón — Mythical", "§71800+ ELO",
                    AdminConfig.shopMythicalSeasonCampeon, "§6", esCampe));
            }
        }
    }

    /**
     * Maps pages 2–5 to the per-tier constants used in buildSeasonRewards, and sends page 1 or any
     * other value to the base constant.
     */
    private static class_1792 rankWoolItem(int page) {
        return switch (page) {
            case 2  -> class_1802.field_19049;
            case 3  -> class_1802.field_19053;
            case 4  -> class_1802.field_19054;
            case 5  -> class_1802.field_19045;
            default -> class_1802.field_19044;
        };
    }

    // =================================================================
    // HELPERS DE ITEMS
    // =================================================================

    private static class_1799 rankItem(class_1792 icon, String title,
                                  String eloLine, String cmd, String color, boolean achieved) {
        // Lore order is the ELO line, reached or not, a blank line, one line per reward command,
        // another blank line and the delivery note; GuiHelper.item gets the list as an array.
        List<String> lines = new ArrayList<>();
        lines.add(eloLine);
        lines.add(achieved ? "§a✔ Ya alcanzaste este rango" : "§8⬛ Aún no alcanzado");
        lines.add(" ");
        appendCmds(lines, cmd, color);
        lines.add(" ");
        lines.add("§a✔ Entrega automática al subir de rango");
        return GuiHelper.item(icon, title, lines.toArray(new String[0]));
    }

    private static class_1799 seasonItem(class_1792 icon, String title,
                                   String eloLine, String cmd, String color, boolean isCurrent) {
        // Same layout as rankItem, but the second line takes the tier color and bold only when
        // isCurrent is true.
        List<String> lines = new ArrayList<>();
        lines.add(eloLine);
        lines.add(isCurrent ? color + "§l◀ TU RANGO ACTUAL" : "§8(No es tu rango)");
        lines.add(" ");
        appendCmds(lines, cmd, color);
        lines.add(" ");
        lines.add("§a✔ Entrega automática al finalizar temporada");
        return GuiHelper.item(icon, title, lines.toArray(new String[0]));
    }

    /** Añade las recompensas del campo cmd (separadas por |) a la lista de lore. */
    private static void appendCmds(List<String> lines, String cmdStr, String color) {
        // A null, empty or whitespace-only config value gives one placeholder line instead of an
        // empty reward section.
        if (cmdStr == null || cmdStr.isBlank()) {
            lines.add("§8• (Sin recompensa configurada)");
            return;
        }
        // The bar is escaped because split takes a regex, and each piece is trimmed; split drops
        // trailing empty pieces, but an empty piece between two bars still reaches prettyCommand
        // and shows as a bare bullet.
        for (String raw : cmdStr.split("\\|")) {
            lines.add(prettyCommand(raw.trim(), color));
        }
    }

    /** Convierte un comando crudo en texto legible para el lore. */
    private static String prettyCommand(String cmd, String color) {
        // The prefix checks use lower so that GIVE or PokeGive still match, while the displayed
        // pieces come from cmd in their original case and capitalize then normalizes them.
        String lower = cmd.toLowerCase();
        // /give <player> cobblemon:<item> <cantidad>
        if (lower.startsWith("give ") && lower.contains("cobblemon:")) {
            // p[2] is read as the item id and p[3] as the count; for example, give %player%
            // cobblemon:rare_candy 5 becomes 5x Rare Candy.
            String[] p = cmd.split("\\s+");
            if (p.length >= 4) {
                // Keeps the text after the first colon, up to any second colon, and uses an id
                // with no colon as it stands.
                String item = p[2].contains(":") ? p[2].split(":")[1] : p[2];
                return color + "• §f" + p[3] + "x §7" + capitalize(item.replace("_", " "));
            }
        }
        // pokegive / pokegiveother: la especie se toma de la tercera palabra
        if (lower.startsWith("pokegive ") || lower.startsWith("pokegiveother ")) {
            // For example, pokegive %player% pikachu level=50 hp_iv=31 becomes Pokémon: Pikachu
            // Lv.50 (1IV-31); the level token may appear anywhere in the command and only the
            // first one counts.
            String[] p = cmd.split("\\s+");
            if (p.length >= 3) {
                String poke = capitalize(p[2]);
                String level = "";
                for (String pp : p) if (pp.toLowerCase().startsWith("level=")) { level = " Lv." + pp.split("=")[1]; break; }
                return color + "• §fPokémon: §7" + poke + level + buildIvSummary(cmd);
            }
        }
        // Fallback: muestra el comando acortado
        String d = cmd.replace("%player%", "<jugador>");
        // Text over 48 characters is cut to its first 45 plus ..., so the result never exceeds 48
        // characters; a 60-character command shows only its first 45.
        return color + "• §8" + (d.length() > 48 ? d.substring(0, 45) + "..." : d);
    }

    /** Extrae un resumen de IVs del string de comando (ej. " (3IV-31, 3IV-0)"). */
    private static String buildIvSummary(String cmd) {
        // Each key is searched once, case-insensitively, as key=, and only its first occurrence is
        // read.
        String[] ivNames = {"hp_iv","attack_iv","defence_iv","special_attack_iv","special_defence_iv","speed_iv"};
        Map<Integer, Integer> counts = new HashMap<>();
        for (String k : ivNames) {
            int idx = cmd.toLowerCase().indexOf(k + "=");
            if (idx >= 0) {
                String rest = cmd.substring(idx + k.length() + 1);
                // The value is the text up to the next whitespace with all non-digits removed, so
                // 31, becomes 31; a value with no digits is skipped.
                String val  = rest.split("\\s+")[0].replaceAll("[^0-9]", "");
                // counts maps each IV value to how many stats have it, so hp_iv=31 attack_iv=31
                // speed_iv=0 gives {31=2, 0=1}.
                if (!val.isEmpty()) counts.merge(Integer.parseInt(val), 1, Integer::sum);
            }
        }
        // When no IV key is present, or none has digits, nothing is added to the Pokémon line.
        if (counts.isEmpty()) return "";
        // The prefix " §7(" is four characters long, so length > 4 becomes true only after the
        // first entry; this is how the comma separators are placed.
        StringBuilder sb = new StringBuilder(" §7(");
        // Entries are sorted by IV value, highest first, so the example above yields " §7(2IV-31,
        // 1IV-0)".
        counts.entrySet().stream()
            .sorted((a, b) -> b.getKey() - a.getKey())
            .forEach(e -> {
                if (sb.length() > 4) sb.append(", ");
                sb.append(e.getValue()).append("IV-").append(e.getKey());
            });
        return sb.append(")").toString();
    }

    private static String capitalize(String s) {
        // Null and empty strings are returned unchanged.
        if (s == null || s.isEmpty()) return s;
        StringBuilder sb = new StringBuilder();
        // Splits on single spaces and skips empty words, so runs of spaces collapse; each word
        // gets a capital first letter and lower case after it, so "rare  CANDY" becomes "Rare
        // Candy".
        for (String word : s.split(" "))
            if (!word.isEmpty())
                sb.append(Character.toUpperCase(word.charAt(0)))
                  .append(word.substring(1).toLowerCase()).append(" ");
        // trim removes the space appended after the last word.
        return sb.toString().trim();
    }

    // =================================================================
    // HELPERS GENERALES
    // =================================================================

    private static String pageColor(int page) {
        // Page 1 and any out-of-range value fall to default; these codes match the tier colors
        // used in buildTabs and getPageTitle.
        return switch (page) {
            case 2  -> "§a";
            case 3  -> "§b";
            case 4  -> "§d";
            case 5  -> "§6";
            default -> "§e";
        };
    }

    /**
     * Gives the window title and the header's last lore line, so both always name the same tier.
     */
    private static String getPageTitle(int page) {
        return switch (page) {
            case 2  -> "§aTrainer Plus+";
            case 3  -> "§bElite";
            case 4  -> "§dLegendary";
            case 5  -> "§6Mythical";
            default -> "§eBase (Trainer)";
        };
    }

    /**
     * Gives the gray tier name for the arrow lore; the default is just Base, where getPageTitle's
     * default reads Base (Trainer).
     */
    private static String pageLabel(int page) {
        return "§7" + switch (page) {
            case 2  -> "Trainer Plus+";
            case 3  -> "Elite";
            case 4  -> "Legendary";
            case 5  -> "Mythical";
            default -> "Base";
        };
    }
}

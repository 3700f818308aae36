/*
 * Keeps the mod's settings as public static fields that the rest of the program reads and writes
 * directly, and stores them in config.json through JsonFile. load fills the fields from the file,
 * or writes the current values when the file is missing. save writes the current values back. Code
 * that changes a field must call save itself, as toggleRanked does. The class also answers owner
 * checks and how many days the season has left.
 */
package com.zallatia.ranked.admin;

import com.zallatia.ranked.util.JsonFile;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_3222;

/**
 * Configuración del mod: config/zallatia-ranked/config.json.
 * Las recompensas son comandos separados por | (vacías por defecto).
 */
public class AdminConfig {

    /**
     * Compared against the player's name string in isOwner, while additionalOwners holds UUIDs
     * instead.
     */
    public static String     owner              = "";
    public static List<UUID> additionalOwners   = new ArrayList<>();
    public static boolean    rankedEnabled      = true;
    public static int        seasonNumber       = 1;
    public static int        seasonDurationDays = 30;
    /**
     * ISO date string that daysRemaining parses; the default is the date this class was first
     * initialized, unless config.json overrides it.
     */
    public static String     seasonStart        = LocalDate.now().toString();

    // ── Recompensas por rango ─────────────────────────────────────────────
    public static String rewardLider = "", rewardAlto = "", rewardCampeon = "";
    public static String shopPlusRewardLider = "", shopPlusRewardAlto = "", shopPlusRewardCampeon = "";
    public static String shopEliteRewardLider = "", shopEliteRewardAlto = "", shopEliteRewardCampeon = "";
    public static String shopLegendaryRewardLider = "", shopLegendaryRewardAlto = "", shopLegendaryRewardCampeon = "";
    public static String shopMythicalRewardLider = "", shopMythicalRewardAlto = "", shopMythicalRewardCampeon = "";

    // ── Recompensas de temporada ──────────────────────────────────────────
    public static String seasonRewardEntrenador = "", seasonRewardLider = "", seasonRewardAlto = "", seasonRewardCampeon = "";
    public static String shopPlusSeasonEntrenador = "", shopPlusSeasonLider = "", shopPlusSeasonAlto = "", shopPlusSeasonCampeon = "";
    public static String shopEliteSeasonEntrenador = "", shopEliteSeasonLider = "", shopEliteSeasonAlto = "", shopEliteSeasonCampeon = "";
    public static String shopLegendarySeasonEntrenador = "", shopLegendarySeasonLider = "", shopLegendarySeasonAlto = "", shopLegendarySeasonCampeon = "";
    public static String shopMythicalSeasonEntrenador = "", shopMythicalSeasonLider = "", shopMythicalSeasonAlto = "", shopMythicalSeasonCampeon = "";

    /**
     * The returned instance is discarded. JsonFile excludes only private fields, so the static
     * fields here take part in the JSON mapping, and loading works through them.
     */
    public static void load() {
        JsonFile.read("config.json", AdminConfig.class, new AdminConfig());
    }

    public static void save() {
        JsonFile.write("config.json", new AdminConfig());
    }

    public static boolean isOwner(class_3222 player) {
        return player.method_5477().getString().equals(owner) || additionalOwners.contains(player.method_5667());
    }

    /**
     * Counts whole calendar days since seasonStart and clamps at zero. With a 30-day season, a
     * start ten days ago gives 20, and 35 days in gives 0 rather than -5. A malformed seasonStart
     * makes LocalDate.parse throw.
     */
    public static long daysRemaining() {
        long elapsed = ChronoUnit.DAYS.between(LocalDate.parse(seasonStart), LocalDate.now());
        return Math.max(0, seasonDurationDays - elapsed);
    }
}

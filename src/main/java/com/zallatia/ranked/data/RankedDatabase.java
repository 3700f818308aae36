/*
 * Keeps every ranked player's PlayerData in memory, keyed by UUID. The map is loaded from
 * players.json at start-up and the whole file is rewritten when a player is added or renamed.
 * Profiles, the top list and the phase counts all read from it.
 */
package com.zallatia.ranked.data;

import com.google.gson.reflect.TypeToken;
import com.zallatia.ranked.util.JsonFile;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Jugadores ranked por UUID: config/zallatia-ranked/players.json. */
public class RankedDatabase {

    private static Map<UUID, PlayerData> players = new LinkedHashMap<>();

    public static void load() {
        players = JsonFile.read("players.json",
                new TypeToken<Map<UUID, PlayerData>>() {}.getType(), new LinkedHashMap<>());
    }

    public static PlayerData getOrCreate(UUID uuid, String name) {
        PlayerData data = players.computeIfAbsent(uuid, k -> new PlayerData());
        // A new entry has a null name, so this branch also saves newly created players; name
        // itself must not be null.
        if (!name.equals(data.name)) {
            data.name = name;
            JsonFile.write("players.json", players);
        }
        return data;
    }

    public static String nameOf(UUID uuid) {
        PlayerData data = players.get(uuid);
        return data != null ? data.name : uuid.toString();
    }

    /** Todos los jugadores, de mayor a menor ELO. */
    public static List<PlayerData> getTop() {
        return players.values().stream()
                .sorted(Comparator.comparingInt((PlayerData d) -> d.elo).reversed())
                .toList();
    }

    public static int countAltosMandos() {
        // Counts only ELO 1500–1799, so champions are not also counted as Altos Mandos.
        return (int) players.values().stream().filter(d -> d.elo >= 1500 && !d.isChampion()).count();
    }

    public static int countCampeones() {
        return (int) players.values().stream().filter(PlayerData::isChampion).count();
    }
}

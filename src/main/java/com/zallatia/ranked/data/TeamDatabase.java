package com.zallatia.ranked.data;

import com.google.gson.reflect.TypeToken;
import com.zallatia.ranked.util.JsonFile;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Equipos 2v2: config/zallatia-ranked/teams.json. */
public class TeamDatabase {

    private static List<TeamData> teams = new ArrayList<>();

    public static void load() {
        teams = JsonFile.read("teams.json", new TypeToken<List<TeamData>>() {}.getType(), new ArrayList<>());
    }

    public static TeamData getByPlayer(UUID uuid) {
        return teams.stream().filter(t -> t.members.containsKey(uuid)).findFirst().orElse(null);
    }

    /** Un jugador tiene a lo sumo un equipo: los equipos anteriores de sus miembros se disuelven. */
    public static void add(TeamData team) {
        teams.removeIf(t -> t.members.keySet().stream().anyMatch(team.members::containsKey));
        teams.add(team);
        JsonFile.write("teams.json", teams);
    }
}

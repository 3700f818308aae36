package com.zallatia.ranked;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.server.Main;

/** Runs the console on typed lines, with the data files under the tests' working directory. */
final class Host {

    static final Path DIR = Path.of("config", "zallatia-ranked");

    /** Starts over: owner Ana, ranked on, the config fields given, the players given, no teams. */
    static void reset(String config, String... players) throws Exception {
        Files.createDirectories(DIR);
        // Extra fields are appended inside the object, so a non-empty config must start with a
        // comma.
        Files.writeString(DIR.resolve("config.json"),
                "{\"owner\":\"Ana\",\"additionalOwners\":[],\"rankedEnabled\":true" + config + "}");
        // Entries are joined into one object keyed by player UUID.
        Files.writeString(DIR.resolve("players.json"), "{" + String.join(",", players) + "}");
        Files.deleteIfExists(DIR.resolve("teams.json"));
    }

    /** A players.json entry, as an admin writes it by hand. */
    static String player(String name, String fields) {
        return "\"" + uuid(name) + "\":{\"name\":\"" + name + "\"" + fields + "}";
    }

    static UUID uuid(String name) {
        // A name-based UUID of "OfflinePlayer:" plus the name, the form Minecraft gives offline
        // players.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** One server run: starts the mod, types the lines, returns all it printed. */
    static String run(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each call is a separate server run, which the tests use as a restart.
        Main.run(new BufferedReader(new StringReader(String.join("\n", lines))),
                new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    static void assertHas(String out, String... parts) {
        for (String part : parts) assertTrue(out.contains(part), "missing «" + part + "» in:\n" + out);
    }

    static void assertLacks(String out, String... parts) {
        for (String part : parts) assertFalse(out.contains(part), "unexpected «" + part + "» in:\n" + out);
    }

    static String file(String name) throws Exception {
        return Files.readString(DIR.resolve(name));
    }
}

/*
 * Tests stats, phase, the ranked switch, owners, rank bands and seasons by writing the JSON files
 * by hand through Host.reset and reading what each run prints.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zallatia.ranked.data.PlayerData;

import org.junit.jupiter.api.Test;

class DataTest {

    @Test
    void statsShowHandEditedChampionAndNewcomer() throws Exception {
        // Only Ana has an entry, so Bruno starts from the defaults, ELO 1000 and no games.
        reset("", player("Ana", ",\"elo\":1850,\"highestElo\":1900,\"wins\":12,\"losses\":4,\"championDefenses\":3"));
        String out = run("Ana /ranked stats", "Bruno /ranked stats");
        // Win rate 12 / (12 + 4) = 75%.
        assertHas(out, "Ana: §7Rango: §6👑 Campeón", "Ana: §7ELO: §b1850", "Ana: §7ELO más alto: §b1900",
                "Ana: §7Victorias: §a12", "Ana: §7Derrotas: §c4", "Ana: §7Win Rate: §e75%", "Ana: §7Defensas exitosas: §63",
                "Bruno: §7Rango: §7🔰 Entrenador", "Bruno: §7ELO: §b1000", "Bruno: §7Win Rate: §e0%");
        // Bruno, an Entrenador with no defenses, gets no defenses line.
        assertLacks(out, "Bruno: §7Defensas");
        // Viewing stats creates an entry for a player who had none.
        assertHas(file("players.json"), "\"name\": \"Bruno\"");
    }

    @Test
    void phaseTwoNeedsExactlyFourAltosMandosAndOneCampeon() throws Exception {
        // A1 to A4 fall in the Alto Mando band 1500 to 1799, C1 at 1800 is the Campeón, and L1 at
        // 1499 sits just below the band.
        String[] ladder = {player("A1", ",\"elo\":1500"), player("A2", ",\"elo\":1600"), player("A3", ",\"elo\":1700"),
                player("A4", ",\"elo\":1799"), player("C1", ",\"elo\":1800"), player("L1", ",\"elo\":1499")};
        reset("", ladder);
        assertHas(run("Ana /ranked fase"), "Ana: §6§l🎉 FASE 2 — Sistema Completo");

        // Only A1 to A3 remain: three Altos Mandos and no Campeón give phase 1.
        reset("", java.util.Arrays.copyOf(ladder, 3));
        assertHas(run("Ana /ranked fase"), "Ana: §9§l📊 FASE 1 — Modo Normal", "Altos Mandos: §f3/4", "Campeones: §f0/1");

        // L1 becomes a second Campeón at 1900, so four Altos Mandos with two Campeones still give
        // phase 1, which shows exactly one is needed.
        reset("", ladder[0], ladder[1], ladder[2], ladder[3], ladder[4], player("C2", ",\"elo\":1900"));
        assertHas(run("Ana /ranked fase"), "Ana: §9§l📊 FASE 1", "Altos Mandos: §f4/4", "Campeones: §f2/1");
    }

    @Test
    void rankedSwitchGatesTheCommand() throws Exception {
        // This key follows Host's "rankedEnabled":true in the same object and wins over it, as the
        // refusal shows.
        reset(",\"rankedEnabled\":false");
        assertHas(run("Bruno /ranked"), "Bruno: §c⚠ El sistema ranked está desactivado temporalmente.");
        reset("");
        assertHas(run("Bruno /ranked"), "Bruno opens: §6§l⚔ ZallaTia Ranked");
    }

    @Test
    void ownerAddAndRemoveSurviveRestart() throws Exception {
        reset("");
        // Bruno is not yet an owner, and Zoe never types, so she is not online.
        String out = run("Bruno /ranked owner", "Ana /ranked owner add Zoe", "Ana /ranked owner add Bruno");
        assertHas(out, "Bruno: Unknown or incomplete command: /ranked owner",
                "Ana: §cJugador no encontrado (debe estar online): Zoe",
                "Ana: §a✔ §fBruno §aahora tiene acceso al Owner Panel.");
        assertHas(file("config.json"), uuid("Bruno").toString());

        // A new run restarts the server, so Bruno's access is read back from config.json, and a
        // second remove reports he was not listed.
        out = run("Bruno /ranked owner", "Ana /ranked owner remove Bruno", "Bruno /ranked owner", "Ana /ranked owner remove Bruno");
        assertHas(out, "Bruno opens: §6§l⚙ Owner Panel", "Ana: §a✔ §fBruno §cya no tiene acceso al Owner Panel.",
                "Bruno: Unknown or incomplete command: /ranked owner", "Ana: §7Bruno no estaba en la lista.");
        assertLacks(file("config.json"), uuid("Bruno").toString());
    }

    @Test
    void rankBandsAtTheirEdgesAndWinRateWithoutGames() {
        // Each pair checks the last and first value of neighbouring bands: 1199/1200, 1499/1500
        // and 1799/1800.
        assertEquals("§7🔰 Entrenador", PlayerData.rankName(1199));
        assertEquals("§9🏅 Líder de Gimnasio", PlayerData.rankName(1200));
        assertEquals("§9🏅 Líder de Gimnasio", PlayerData.rankName(1499));
        assertEquals("§c⚔ Alto Mando", PlayerData.rankName(1500));
        assertEquals("§c⚔ Alto Mando", PlayerData.rankName(1799));
        assertEquals("§6👑 Campeón", PlayerData.rankName(1800));
        // With no games the rate is 0 rather than a division error.
        assertEquals(0, new PlayerData().getWinRate());
    }

    @Test
    void seasonFromConfigFileNeverCountsBelowZero() throws Exception {
        // A 30-day season started long ago shows 0 days left, not a negative count.
        reset(",\"seasonNumber\":7,\"seasonDurationDays\":30,\"seasonStart\":\"2000-01-01\"");
        assertHas(run("Ana /ranked owner"), "§7Temporada: §f#7 | §7Días restantes: §e0");
    }
}

/*
 * Drives the menus with slot clicks and compares, in order, the titles Ana opened, or the slot
 * lines each screen prints, against the player data written by hand.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ScreensTest {

    /** The titles of the screens Ana opened, in order. */
    private static List<String> screens(String out) {
        // 11 is the length of "Ana opens: ", so only the titles remain.
        return Arrays.stream(out.split("\n")).filter(l -> l.startsWith("Ana opens: ")).map(l -> l.substring(11)).toList();
    }

    @Test
    void everyMenuButtonOpensWhatItNames() throws Exception {
        reset("");
        // From the mode menu 20 opens Singles and 24 opens 2v2; in Singles 20, 22, 24, 29, 31 and
        // 33 open profile, top, queue, rules, history and rewards; 31 in 2v2 opens its rewards; 49
        // always goes back one level.
        String out = run("Ana /ranked", "Ana click 20", "Ana click 20", "Ana click 49", "Ana click 22", "Ana click 49",
                "Ana click 24", "Ana click 49", "Ana click 29", "Ana click 49", "Ana click 31", "Ana click 49",
                "Ana click 33", "Ana click 49", "Ana click 49", "Ana click 24", "Ana click 31", "Ana click 49", "Ana click 49");
        String mode = "§6§l⚔ ZallaTia Ranked", singles = "§6§l⚔ Ranked Singles", doubles = "§d§l👥 Ranked 2v2";
        assertEquals(List.of(mode, singles, "§b§l👤 Mi perfil", singles, "§6§l🏆 Top Ranked", singles,
                "§a§l⏳ Cola Ranked", singles, "§e§l📜 Reglas del Ranked", singles, "§f§l📖 Historial", singles,
                "§e§l🎁 Recompensas — §eBase (Trainer)", singles, mode, doubles,
                "§d§l🎁 Recompensas 2v2 — Base (Trainer)", doubles, mode), screens(out));
    }

    @Test
    void profileTopAndHistoryShowThePlayersOwnData() throws Exception {
        // Ana's entry has no highestElo, so the profile shows the default 1000 beside her 1850,
        // and shopRank 2 shows as Elite.
        reset("", player("Bruno", ",\"elo\":1300"),
                player("Ana", ",\"elo\":1850,\"wins\":3,\"losses\":1,\"championDefenses\":2,\"shopRank\":2,"
                        + "\"history\":[\"§aVictoria vs Bruno\",\"§cDerrota vs Carla\"]"),
                player("Carla", ",\"elo\":1600"));
        String out = run("Ana /ranked miperfil", "Ana /ranked top", "Ana /ranked historial", "Carla /ranked historial");
        // The top lists players by ELO from highest, starting at slot 10.
        assertHas(out, "22: §b§l👤 Ana | §7Rango: §6👑 Campeón | §7ELO: §b1850 | §7ELO más alto: §b1000 | §7Victorias: §a3"
                        + " | §7Derrotas: §c1 | §7Win Rate: §e75% | §7Rango de tienda: §bElite | §7Defensas exitosas: §62",
                "10: §e#1 §fAna | §7Rango: §6👑 Campeón | §7ELO: §b1850 | §7Victorias: §a3 | §7Derrotas: §c1\n"
                        + "  11: §e#2 §fCarla | §7Rango: §c⚔ Alto Mando | §7ELO: §b1600 | §7Victorias: §a0 | §7Derrotas: §c0\n"
                        + "  12: §e#3 §fBruno | §7Rango: §9🏅 Líder de Gimnasio | §7ELO: §b1300",
                "10: §cDerrota vs Carla\n  11: §aVictoria vs Bruno\n",
                "Carla opens: §f§l📖 Historial\n  22: §7Sin partidas");
    }

    @Test
    void rewardsPagesFollowTabsArrowsAndClampAtTheEnds() throws Exception {
        reset("");
        // 45 on the first page and 53 on the last stay put; 53 and 45 step one page, and tabs 1,
        // 3, 5 and 6 jump to Base, Elite, Legendary and Mythical. Legendary's previous page is
        // Elite, so the order is Base, Trainer Plus+, Elite, Legendary, Mythical.
        String out = run("Ana /ranked recompensas", "Ana click 45", "Ana click 53", "Ana click 3", "Ana click 6",
                "Ana click 53", "Ana click 5", "Ana click 45", "Ana click 1", "Ana click 49");
        assertEquals(List.of("§e§l🎁 Recompensas — §eBase (Trainer)", "§e§l🎁 Recompensas — §eBase (Trainer)",
                "§e§l🎁 Recompensas — §aTrainer Plus+", "§e§l🎁 Recompensas — §bElite",
                "§e§l🎁 Recompensas — §6Mythical", "§e§l🎁 Recompensas — §6Mythical",
                "§e§l🎁 Recompensas — §dLegendary", "§e§l🎁 Recompensas — §bElite",
                "§e§l🎁 Recompensas — §eBase (Trainer)", "§6§l⚔ Ranked Singles"), screens(out));
    }

    @Test
    void rewardLoreShowsGiveAndPokegiveCommandsAndBlankFields() throws Exception {
        // Commands are split at "|": give becomes "3x Rare Candy", and pokegive's three IVs become
        // two at 31 and one at 0. An empty reward string shows as not configured.
        reset(",\"rewardLider\":\"give %player% cobblemon:rare_candy 3|pokegive %player% pikachu level=50"
                + " hp_iv=31 attack_iv=31 speed_iv=0\",\"rewardAlto\":\"\"");
        String out = run("Ana /ranked recompensas");
        assertHas(out, "§8⬛ Aún no alcanzado |   | §9• §f3x §7Rare Candy | §9• §fPokémon: §7Pikachu Lv.50 §7(2IV-31, 1IV-0) |",
                "§71500 ELO requerido | §8⬛ Aún no alcanzado |   | §8• (Sin recompensa configurada) |");
    }

    @Test
    void secretScreenOnlyForExamplePlayer() throws Exception {
        reset("");
        // The screen answers only the player named ExamplePlayer; anyone else gets the
        // unknown-command reply.
        String out = run("ExamplePlayer /ranked ño", "Ana /ranked ño");
        assertHas(out, "ExamplePlayer opens: §5§l✦ ???\n  22: §d§l✦ ¿Cómo llegaste aquí?",
                "Ana: Unknown or incomplete command: /ranked ño");
    }
}

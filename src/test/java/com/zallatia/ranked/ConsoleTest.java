/*
 * Checks that the console is refused /ranked, that the rules screen opens for a player, and that
 * an unknown subcommand or an invitation missing its team name is reported as an unknown command.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;

import org.junit.jupiter.api.Test;

class ConsoleTest {

    @Test
    void consoleStartsTheModAndAnswersCommands() throws Exception {
        reset("");
        String out = run("console /ranked", "Ana /ranked reglas", "Ana /ranked nada", "Ana /ranked2v2 invitar Bruno");
        assertHas(out,
                "console: §cDebes estar en el juego.",
                "Ana opens: §e§l📜 Reglas del Ranked",
                "  20: §e§l📊 Rangos por ELO | §7🔰 Entrenador: §f0–1199",
                "Ana: Unknown or incomplete command: /ranked nada",
                "Ana: Unknown or incomplete command: /ranked2v2 invitar Bruno");
    }
}

/*
 * Checks that slot 31 of the owner panel turns ranked off and on, that the state is written to
 * config.json and survives a restart, and that a non-owner is refused in both states.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;

import org.junit.jupiter.api.Test;

class OwnerPanelTest {

    @Test
    void ownerSwitchTurnsRankedOffAndOnAcrossRestarts() throws Exception {
        reset("");
        String out = run("Ana /ranked owner", "Ana click 31", "Carla /ranked", "Carla /ranked owner");
        assertHas(out, "Ana opens: §6§l⚙ Owner Panel\n  13: §6§l⚙ Estado de ZallaTia Ranked | §7Ranked: §aActivado",
                "31: §c§l✘ Ranked desactivado | §7Clic para §aactivar",
                "Carla: §c⚠ El sistema ranked está desactivado temporalmente.",
                "Carla: Unknown or incomplete command: /ranked owner");
        assertHas(file("config.json"), "\"rankedEnabled\": false");

        // This is a fresh run, so Carla's refusal comes from the saved false before Ana switches
        // ranked back on.
        out = run("Carla /ranked", "Ana /ranked owner", "Ana click 31", "Carla /ranked");
        assertHas(out, "Carla: §c⚠ El sistema ranked está desactivado temporalmente.\nAna opens",
                "31: §a§l✔ Ranked activado", "Carla opens: §6§l⚔ ZallaTia Ranked");
        assertHas(file("config.json"), "\"rankedEnabled\": true");
    }
}

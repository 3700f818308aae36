/*
 * Checks the singles queue screen: slot 29 joins, slot 33 leaves, the first two players are
 * paired, and an owner or the console can clear a queued player.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;

import org.junit.jupiter.api.Test;

class QueueTest {

    @Test
    void firstTwoQueuedFaceEachOtherAndTheThirdWaits() throws Exception {
        reset("");
        // Ana and Bruno are paired and removed, so Bruno's screen then counts 0; Carla joins twice
        // and leaves twice to get each reply.
        String out = run("Ana /ranked cola", "Ana click 29", "Bruno /ranked cola", "Bruno click 29",
                "Carla /ranked cola", "Carla click 29", "Carla click 29", "Carla click 33", "Carla click 33");
        assertHas(out, "Ana opens: §a§l⏳ Cola Ranked\n  13: §e§l⏳ Cola Ranked | §7Jugadores en cola: §f1 | §aEstás en la cola",
                "Ana: §6⚔ ¡Rival encontrado! §fTe enfrentas a §eBruno",
                "Bruno: §6⚔ ¡Rival encontrado! §fTe enfrentas a §eAna",
                "Bruno opens: §a§l⏳ Cola Ranked\n  13: §e§l⏳ Cola Ranked | §7Jugadores en cola: §f0 | §7No estás en la cola",
                "Carla: §eYa estás en la cola ranked.", "Carla: §cSaliste de la cola ranked.",
                "Carla: §7No estás en la cola ranked.");
        assertLacks(out, "Carla: §6⚔");
    }

    @Test
    void ownerOrConsoleCleansAQueuedPlayer() throws Exception {
        reset("");
        // Bruno reopening the queue screen shows he was removed, Carla is no owner, and the
        // console may clear but only a known name.
        String out = run("Bruno /ranked cola", "Bruno click 29", "Ana /ranked limpiar Bruno", "Bruno /ranked cola",
                "Carla /ranked limpiar Bruno", "console /ranked limpiar Nadie", "console /ranked limpiar Bruno");
        assertHas(out, "Ana: §a✔ Estado de §fBruno §alimpiado.",
                "Bruno opens: §a§l⏳ Cola Ranked\n  13: §e§l⏳ Cola Ranked | §7Jugadores en cola: §f0 | §7No estás en la cola",
                "Carla: Unknown or incomplete command: /ranked limpiar Bruno",
                "console: §cJugador no encontrado: Nadie", "console: §a✔ Estado de §fBruno §alimpiado.");
    }
}

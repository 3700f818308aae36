/*
 * Tests 2v2 teams through the console: invitations, accepts, the team screens, queueing, leaving,
 * clearing, and how a second accept replaces a player's team both in teams.json and in the queue.
 */
package com.zallatia.ranked;

import static com.zallatia.ranked.Host.*;

import org.junit.jupiter.api.Test;

class TeamsTest {

    @Test
    void invitedTeamsQueueAndAreToldTheirMatch() throws Exception {
        reset("");
        // The first invitation fails because Bruno has not typed a line yet, so his accept finds
        // nothing; then Ana opens the 2v2 rewards with slot 31, queues twice, and Carla's queue
        // through the doubles menu pairs the two teams.
        String out = run("Ana /ranked2v2 invitar Bruno Los Rayos", "Bruno /ranked2v2 aceptar", "Dani /ranked2v2",
                "Ana /ranked2v2 invitar Bruno Los Rayos", "Bruno /ranked2v2 aceptar",
                "Carla /ranked2v2 invitar Dani Los Truenos", "Dani /ranked2v2 aceptar", "Ana /ranked2v2", "Ana click 31",
                "Ana /ranked2v2 cola", "Ana /ranked2v2 cola", "Carla /ranked dobles", "Carla click 29");
        assertHas(out, "Ana: §c✘ Jugador no encontrado o no está online: Bruno",
                "Bruno: §cNo tienes invitaciones pendientes.",
                "Bruno: §eAna §7te invita al equipo §e\"Los Rayos\"§7. Usa §a/ranked2v2 aceptar",
                "Ana: §a✔ Equipo §e\"Los Rayos\" §acreado: §fAna §7& §fBruno",
                "Dani opens: §d§l👥 Ranked 2v2\n  13: §c§lSin equipo | §7Invita a un compañero con: | §e/ranked2v2 invitar <jugador> <nombre>",
                "Ana opens: §d§l👥 Ranked 2v2\n  13: §d§l👥 Los Rayos | §7Miembros: §fAna §7& §fBruno | §7ELO 2v2: §d1000",
                "4: §d§l⚔ Recompensas — 2v2 | §7Equipo: §e\"Los Rayos\" | §7Rango 2v2: §7🔰 Entrenador | §7ELO 2v2: §d1000",
                "Ana: §eTu equipo ya está en la cola 2v2.",
                "Carla opens: §d§l👥 Ranked 2v2\n  13: §d§l👥 Los Truenos",
                "Ana: §6⚔ ¡Partida 2v2! §fTu equipo se enfrenta a §e\"Los Truenos\"",
                "Carla: §6⚔ ¡Partida 2v2! §fTu equipo se enfrenta a §e\"Los Rayos\"");
        assertHas(file("teams.json"), "\"teamName\": \"Los Rayos\"", "\"teamName\": \"Los Truenos\"");
    }

    @Test
    void queueWithoutTeamLeaveAndCleanAnswerEachPlayer() throws Exception {
        reset("");
        // Eva's limpiar clears the whole team's queue entry, so Ana's last leave finds nothing
        // queued.
        String out = run("Eva /ranked2v2 cola", "Ana /ranked2v2 invitar Eva Sol", "Eva /ranked2v2 aceptar",
                "Eva /ranked2v2 cola", "Ana /ranked2v2 salir", "Ana /ranked2v2 salir",
                "Eva /ranked2v2 cola", "Eva /ranked2v2 limpiar", "Ana /ranked2v2 salir");
        assertHas(out, "Eva: §cNo tienes equipo. Usa §e/ranked2v2 invitar <jugador> <nombre>",
                "Ana: §cTu equipo salió de la cola 2v2.\nAna: §7Tu equipo no está en la cola 2v2.",
                "Eva: §a✔ Estado 2v2 limpiado.\nAna: §7Tu equipo no está en la cola 2v2.");
    }

    @Test
    void secondAcceptReplacesThePlayersTeamAlsoInTheQueue() throws Exception {
        reset("");
        // Ana's second accept dissolves Viejo and takes it out of the queue, so Carla's team finds
        // no rival and Bruno is left without a team.
        String out = run("Ana /ranked2v2", "Bruno /ranked2v2 invitar Ana Viejo", "Ana /ranked2v2 aceptar",
                "Bruno /ranked2v2 cola", "Carla /ranked2v2 invitar Ana Nuevo", "Ana /ranked2v2 aceptar",
                "Carla /ranked2v2 cola", "Bruno /ranked2v2");
        assertHas(out, "Bruno opens: §d§l👥 Ranked 2v2\n  13: §c§lSin equipo");
        assertLacks(out, "¡Partida 2v2!");
        assertLacks(file("teams.json"), "Viejo");
    }
}

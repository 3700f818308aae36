/*
 * Keeps pending 2v2 team invitations and a 2v2 queue in two static in-memory maps, while the teams
 * themselves live in TeamDatabase. An invitation is keyed by the invited player, and accepting it
 * builds a two-member TeamData, drops any queued team that shares a member, and saves the new
 * team. TeamDatabase.add then dissolves those members' older teams. joinQueue looks up the
 * player's saved team and pairs it as soon as a second team waits, telling only the player who
 * queued each team. leaveQueue and forceClean undo queue and invitation entries.
 */
package com.zallatia.ranked.matchmaking;

import com.zallatia.ranked.data.TeamData;
import com.zallatia.ranked.data.TeamDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Invitaciones de equipo y cola 2v2: en cuanto hay dos equipos se emparejan. */
public class TwoVTwoMatchmakingManager {

    /**
     * The leader is kept as the player object so that accept can message them and read their id
     * and name at that moment.
     */
    private record Invitation(class_3222 leader, String teamName) {}

    /** Una invitación pendiente por jugador invitado. */
    private static final Map<UUID, Invitation>     invitations = new HashMap<>();
    /** Equipos en cola, con el jugador que los puso en ella. */
    private static final Map<TeamData, class_3222> queue       = new LinkedHashMap<>();

    public static void invite(class_3222 leader, class_3222 target, String teamName) {
        // Keyed by the target, so a newer invitation to the same player replaces the older one,
        // while one leader may have several invitations out.
        invitations.put(target.method_5667(), new Invitation(leader, teamName));
        send(leader, "§a✔ Invitaste a §f" + target.method_5477().getString() + " §aal equipo §e\"" + teamName + "\"");
        send(target, "§e" + leader.method_5477().getString() + " §7te invita al equipo §e\"" + teamName
                + "\"§7. Usa §a/ranked2v2 aceptar");
    }

    public static void accept(class_3222 player) {
        // Removing on read means an invitation can be accepted only once, and a second accept gets
        // the "no invitations" reply.
        Invitation invitation = invitations.remove(player.method_5667());
        if (invitation == null) {
            send(player, "§cNo tienes invitaciones pendientes.");
            return;
        }
        TeamData team = new TeamData();
        team.teamName = invitation.teamName();
        team.members.put(invitation.leader().method_5667(), invitation.leader().method_5477().getString());
        team.members.put(player.method_5667(), player.method_5477().getString());
        // Done before saving because TeamDatabase.add dissolves the members' old teams; without
        // this, a dissolved team still in the queue could be matched.
        queue.keySet().removeIf(t -> t.members.keySet().stream().anyMatch(team.members::containsKey));
        TeamDatabase.add(team);
        String message = "§a✔ Equipo §e\"" + team.teamName + "\" §acreado: §f" + String.join(" §7& §f", team.members.values());
        send(invitation.leader(), message);
        send(player, message);
    }

    public static void joinQueue(class_3222 player) {
        TeamData team = TeamDatabase.getByPlayer(player.method_5667());
        if (team == null) {
            send(player, "§cNo tienes equipo. Usa §e/ranked2v2 invitar <jugador> <nombre>");
            return;
        }
        // getByPlayer returns the stored team object, so a teammate joining finds the entry the
        // other member made.
        if (queue.containsKey(team)) {
            send(player, "§eTu equipo ya está en la cola 2v2.");
            return;
        }
        // The stored player is the only one told about the match; the teammate gets no message.
        queue.put(team, player);
        send(player, "§a✔ Equipo §e\"" + team.teamName + "\" §aen la cola 2v2.");
        if (queue.size() >= 2) {
            // The copy avoids removing from the key set while viewing it. Since pairing runs on
            // every join, the queue holds at most one team between calls, so the two keys are the
            // waiting team and the newcomer, in insertion order.
            List<TeamData> pair = new ArrayList<>(queue.keySet()).subList(0, 2);
            send(queue.remove(pair.get(0)), "§6⚔ ¡Partida 2v2! §fTu equipo se enfrenta a §e\"" + pair.get(1).teamName + "\"");
            send(queue.remove(pair.get(1)), "§6⚔ ¡Partida 2v2! §fTu equipo se enfrenta a §e\"" + pair.get(0).teamName + "\"");
        }
    }

    public static void leaveQueue(class_3222 player) {
        TeamData team = TeamDatabase.getByPlayer(player.method_5667());
        // remove runs only when a team exists, and its non-null result shows the team was queued.
        send(player, team != null && queue.remove(team) != null
                ? "§cTu equipo salió de la cola 2v2." : "§7Tu equipo no está en la cola 2v2.");
    }

    public static void forceClean(UUID uuid) {
        invitations.remove(uuid);
        // Also drops invitations this player sent as leader, compared by id.
        invitations.values().removeIf(i -> i.leader().method_5667().equals(uuid));
        TeamData team = TeamDatabase.getByPlayer(uuid);
        // Only the queue entry goes; the saved team stays, so the teammate's later leave also
        // finds nothing queued.
        if (team != null) queue.remove(team);
    }

    private static void send(class_3222 player, String message) {
        player.method_7353(class_2561.method_43470(message), false);
    }
}

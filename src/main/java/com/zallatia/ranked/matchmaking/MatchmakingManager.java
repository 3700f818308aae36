/*
 * In-memory singles queue. joinQueue adds a player and, once two are waiting, removes the two
 * oldest and tells each the other's name. leaveQueue and forceClean drop a player by UUID, and
 * isPhase2 checks the global rank counts.
 */
package com.zallatia.ranked.matchmaking;

import com.zallatia.ranked.data.RankedDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

/** Cola de singles: en cuanto hay dos jugadores se emparejan. Las batallas son de Cobblemon. */
public class MatchmakingManager {

    /**
     * Holds player objects rather than UUIDs, is lost on restart, and is searched by comparing
     * UUIDs.
     */
    private static final List<class_3222> queue = new ArrayList<>();

    public static void joinQueue(class_3222 player) {
        if (isQueued(player.method_5667())) {
            send(player, "§eYa estás en la cola ranked.");
            return;
        }
        queue.add(player);
        send(player, "§a✔ Entraste a la cola ranked.");
        // Pairing runs right after each add, so at most one player is left waiting after any call.
        if (queue.size() >= 2) {
            class_3222 a = queue.remove(0);
            class_3222 b = queue.remove(0);
            send(a, "§6⚔ ¡Rival encontrado! §fTe enfrentas a §e" + b.method_5477().getString());
            send(b, "§6⚔ ¡Rival encontrado! §fTe enfrentas a §e" + a.method_5477().getString());
        }
    }

    public static void leaveQueue(class_3222 player) {
        send(player, forceClean(player.method_5667()) ? "§cSaliste de la cola ranked." : "§7No estás en la cola ranked.");
    }

    public static boolean forceClean(UUID uuid) {
        // Removes every entry with that UUID and reports whether any was there.
        return queue.removeIf(p -> p.method_5667().equals(uuid));
    }

    public static boolean isQueued(UUID uuid) {
        return queue.stream().anyMatch(p -> p.method_5667().equals(uuid));
    }

    public static int queueSize() {
        return queue.size();
    }

    /** Fase 2: exactamente 4 Altos Mandos y 1 Campeón. */
    public static boolean isPhase2() {
        return RankedDatabase.countAltosMandos() == 4 && RankedDatabase.countCampeones() == 1;
    }

    private static void send(class_3222 player, String message) {
        player.method_7353(class_2561.method_43470(message), false);
    }
}

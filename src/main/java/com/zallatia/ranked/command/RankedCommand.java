/*
 * Registers two chat command trees with a Brigadier dispatcher. The first is "ranked", whose
 * literal branches open the ranked menus, print phase and stats text, clear a player's matchmaking
 * state and manage extra owners. The second is "ranked2v2", which handles team invites and the 2v2
 * queue. Most handlers resolve the calling player inside a try block, so a failure there, such as
 * a non-player source, is either swallowed or answered with an error instead of propagating.
 * Access checks sit in requires predicates on the literal nodes, and every handler returns 1
 * whatever happened. The class keeps no state of its own; it reads and changes AdminConfig,
 * RankedDatabase and the two matchmaking managers.
 */
package com.zallatia.ranked.command;

import com.zallatia.ranked.admin.AdminConfig;
import com.zallatia.ranked.admin.OwnerMainGui;
import com.zallatia.ranked.data.PlayerData;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.gui.HistoryGui;
import com.zallatia.ranked.gui.MainMenuGui;
import com.zallatia.ranked.gui.ModeSelectorGui;
import com.zallatia.ranked.gui.MyProfileGui;
import com.zallatia.ranked.gui.QueueGui;
import com.zallatia.ranked.gui.RewardsGui;
import com.zallatia.ranked.gui.RulesGui;
import com.zallatia.ranked.gui.SecretGui;
import com.zallatia.ranked.gui.TopGui;
import com.zallatia.ranked.gui.TwoVTwoMenuGui;
import com.zallatia.ranked.matchmaking.MatchmakingManager;
import com.zallatia.ranked.matchmaking.TwoVTwoMatchmakingManager;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

/**
 * Has no fields or instances; all of its work happens in the static register method.
 */
public class RankedCommand {

    /**
     * Builds each tree from nested literal and argument nodes. Each then() attaches its child to
     * the node it is called on, so moving a closing parenthesis moves a subcommand under a
     * different parent.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("ranked")
                .executes(ctx -> {
                    try {
                        // Resolving the player throws when the source is not a player, which lands
                        // in the catch below and produces the in-game-only error.
                        class_3222 p = ctx.getSource().method_9207();
                        // Only this bare form checks rankedEnabled; the subcommands that follow
                        // open their screens without consulting it.
                        if (!AdminConfig.rankedEnabled) {
                            p.method_7353(class_2561.method_43470("§c⚠ El sistema ranked está desactivado temporalmente."), false);
                            // Returns right after the warning, so the selector is not opened while
                            // the system is disabled.
                            return 1;
                        }
                        ModeSelectorGui.open(p);
                    } catch (Exception e) {
                        // Sent to the source as an error, since there is no player to message.
                        ctx.getSource().method_9213(class_2561.method_43470("§cDebes estar en el juego."));
                    }
                    return 1;
                })
                .then(class_2170.method_9247("menu")
                        .executes(ctx -> {
                            // Any exception here, including one from a non-player source, is
                            // dropped silently, unlike the bare command, which reports it.
                            try { ModeSelectorGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("singles")
                        .executes(ctx -> {
                            // Singles and doubles lead to separate menus. The same open, swallow
                            // and return 1 pattern repeats for each menu literal down to
                            // recompensas.
                            try { MainMenuGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("dobles")
                        .executes(ctx -> {
                            try { TwoVTwoMenuGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("miperfil")
                        .executes(ctx -> {
                            try { MyProfileGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("top")
                        .executes(ctx -> {
                            try { TopGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("cola")
                        .executes(ctx -> {
                            try { QueueGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("reglas")
                        .executes(ctx -> {
                            try { RulesGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("historial")
                        .executes(ctx -> {
                            try { HistoryGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("recompensas")
                        .executes(ctx -> {
                            try { RewardsGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("limpiar")
                        .requires(src -> { try { return AdminConfig.isOwner(src.method_9207()); } catch (Exception e) { return src.method_9259(2); } })
                        .executes(ctx -> {
                            // Reaching this handler requires the node's predicate. The caller must
                            // be an owner per AdminConfig.isOwner, or, when no player can be
                            // resolved, the source must pass method_9259(2). Brigadier applies the
                            // same gate to the jugador child, because children are only reachable
                            // through their parent.
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // The no-argument form always clears the sender's own state,
                                // passing their UUID.
                                MatchmakingManager.forceClean(p.method_5667());
                                ctx.getSource().method_9226(() -> class_2561.method_43470("§a✔ Tu estado ranked fue limpiado."), false);
                            } catch (Exception ignored) {}
                            return 1;
                        })
                        .then(class_2170.method_9244("jugador", StringArgumentType.word())
                                .executes(ctx -> {
                                    // word() stops at the first space, so only a single-token name
                                    // is read.
                                    String nombre = StringArgumentType.getString(ctx, "jugador");
                                    // The lookup is by name among connected players and yields
                                    // null for anyone not online, which the else branch reports.
                                    class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(nombre);
                                    if (target != null) {
                                        MatchmakingManager.forceClean(target.method_5667());
                                        // The lambda reads nombre, which is effectively final. The
                                        // confirmation goes as feedback to whoever ran the
                                        // command, not to the target.
                                        ctx.getSource().method_9226(() -> class_2561.method_43470("§a✔ Estado de §f" + nombre + " §alimpiado."), false);
                                    } else {
                                        ctx.getSource().method_9213(class_2561.method_43470("§cJugador no encontrado: " + nombre));
                                    }
                                    return 1;
                                })))
                // Hidden command, only visible to one specific player name
                .then(class_2170.method_9247("ño")
                        .requires(src -> { try { return src.method_9207().method_5477().getString().equals("ExamplePlayer"); } catch (Exception e) { return false; } })
                        .executes(ctx -> {
                            // The predicate above compares the caller's name string exactly and
                            // returns false for non-player sources, so no one else can run this
                            // literal.
                            try { SecretGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("fase")
                        .executes(ctx -> {
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // The phase flag and both counts are read before branching,
                                // although the counts are only printed in phase 1.
                                boolean phase2 = MatchmakingManager.isPhase2();
                                int altos = RankedDatabase.countAltosMandos();
                                int campeones = RankedDatabase.countCampeones();
                                p.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                                if (phase2) {
                                    // In phase 2 the lines state fixed numbers, not the counts
                                    // fetched above.
                                    p.method_7353(class_2561.method_43470("§6§l🎉 FASE 2 — Sistema Completo"), false);
                                    p.method_7353(class_2561.method_43470("§7Hay exactamente §f4 Altos Mandos §7y §f1 Campeón"), false);
                                    p.method_7353(class_2561.method_43470("§7El sistema de desafíos está §aactivo"), false);
                                } else {
                                    p.method_7353(class_2561.method_43470("§9§l📊 FASE 1 — Modo Normal"), false);
                                    // Example: with 3 Altos Mandos and no champion, phase 1 prints
                                    // 3/4 here and 0/1 on the next line.
                                    p.method_7353(class_2561.method_43470("§7Altos Mandos: §f" + altos + "/4"), false);
                                    p.method_7353(class_2561.method_43470("§7Campeones: §f" + campeones + "/1"), false);
                                    p.method_7353(class_2561.method_43470("§7Para activar Fase 2 se necesitan §e4 Altos Mandos §7y §e1 Campeón"), false);
                                }
                                p.method_7353(class_2561.method_43470("\u00a76\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                            } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("stats")
                        .executes(ctx -> {
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // The record is requested with both the UUID and the current name;
                                // the lines below read the returned PlayerData fields directly.
                                PlayerData data = RankedDatabase.getOrCreate(p.method_5667(), p.method_5477().getString());
                                p.method_7353(class_2561.method_43470("\u00a79\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                                p.method_7353(class_2561.method_43470("§b§l📊 Tus Estadísticas"), false);
                                p.method_7353(class_2561.method_43470("§7Rango: " + data.getRankName()), false);
                                p.method_7353(class_2561.method_43470("§7ELO: §b" + data.elo), false);
                                p.method_7353(class_2561.method_43470("§7ELO más alto: §b" + data.highestElo), false);
                                p.method_7353(class_2561.method_43470("§7Victorias: §a" + data.wins), false);
                                p.method_7353(class_2561.method_43470("§7Derrotas: §c" + data.losses), false);
                                // getWinRate is printed as returned with a percent sign appended,
                                // so any rounding happens inside PlayerData.
                                p.method_7353(class_2561.method_43470("§7Win Rate: §e" + data.getWinRate() + "%"), false);
                                // The defenses line appears only when isChampion is true, so the
                                // block is one line shorter for everyone else.
                                if (data.isChampion())
                                    p.method_7353(class_2561.method_43470("§7Defensas exitosas: §6" + data.championDefenses), false);
                                p.method_7353(class_2561.method_43470("\u00a79\u00a7l\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550"), false);
                            } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("owner")
                        .requires(src -> { try { return AdminConfig.isOwner(src.method_9207()); } catch (Exception e) { return false; } })
                        .executes(ctx -> {
                            // The owner predicate returns false when no player can be resolved, so
                            // a non-player source cannot reach this node. The add and remove
                            // children sit behind the same gate.
                            try { OwnerMainGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        })
                        .then(class_2170.method_9247("add")
                                .then(class_2170.method_9244("jugador", StringArgumentType.word())
                                        .executes(ctx -> {
                                            // Both add and remove take a single-word name, and the
                                            // target must be online because the UUID is taken from
                                            // the connected player.
                                            String nombre = StringArgumentType.getString(ctx, "jugador");
                                            class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(nombre);
                                            if (target != null) {
                                                // The UUID is added to the list, then
                                                // AdminConfig.save is called straight after the
                                                // change.
                                                AdminConfig.additionalOwners.add(target.method_5667());
                                                AdminConfig.save();
                                                ctx.getSource().method_9226(() -> class_2561.method_43470("§a✔ §f" + nombre + " §aahora tiene acceso al Owner Panel."), false);
                                                // The target is told directly, while the sender gets
                                                // the feedback line above.
                                                target.method_7353(class_2561.method_43470("§6§l✦ §fSe te ha dado acceso al §6Owner Panel §fde ZallaTia Ranked."), false);
                                            } else {
                                                ctx.getSource().method_9213(class_2561.method_43470("§cJugador no encontrado (debe estar online): " + nombre));
                                            }
                                            return 1;
                                        })))
                        .then(class_2170.method_9247("remove")
                                .then(class_2170.method_9244("jugador", StringArgumentType.word())
                                        .executes(ctx -> {
                                            String nombre = StringArgumentType.getString(ctx, "jugador");
                                            class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(nombre);
                                            if (target != null) {
                                                // Collection.remove reports whether the UUID was
                                                // present, which picks between the two feedback
                                                // texts. save is called in both cases.
                                                boolean removed = AdminConfig.additionalOwners.remove(target.method_5667());
                                                AdminConfig.save();
                                                ctx.getSource().method_9226(() ->
                                                        class_2561.method_43470(removed ? "§a✔ §f" + nombre + " §cya no tiene acceso al Owner Panel." : "§7" + nombre + " no estaba en la lista."), false);
                                            } else {
                                                ctx.getSource().method_9213(class_2561.method_43470("§cJugador no encontrado: " + nombre));
                                            }
                                            return 1;
                                        }))))
        );

        // A second, separate root whose bare form opens the same team menu as /ranked dobles.
        dispatcher.register(class_2170.method_9247("ranked2v2")
                .executes(ctx -> {
                    try { TwoVTwoMenuGui.open(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                    return 1;
                })
                .then(class_2170.method_9247("invitar")
                        .then(class_2170.method_9244("jugador", StringArgumentType.word())
                                .then(class_2170.method_9244("nombre", StringArgumentType.greedyString())
                                        .executes(ctx -> {
                                            try {
                                                class_3222 leader = ctx.getSource().method_9207();
                                                String targetName = StringArgumentType.getString(ctx, "jugador");
                                                // greedyString consumes the rest of the input,
                                                // spaces included, so the team name must be the last
                                                // argument and may contain several words.
                                                String teamName   = StringArgumentType.getString(ctx, "nombre");
                                                class_3222 target = ctx.getSource().method_9211().method_3760().method_14566(targetName);
                                                // An offline or misspelled target stops here with a
                                                // message to the leader, before the manager is
                                                // called.
                                                if (target == null) {
                                                    leader.method_7353(class_2561.method_43470("§c✘ Jugador no encontrado o no está online: " + targetName), false);
                                                    return 1;
                                                }
                                                // The caller is passed as the leader. No further
                                                // checks are made here before invite is called.
                                                TwoVTwoMatchmakingManager.invite(leader, target, teamName);
                                            } catch (Exception ignored) {}
                                            return 1;
                                        }))))
                .then(class_2170.method_9247("aceptar")
                        .executes(ctx -> {
                            // Accepting takes no argument; the manager is handed only the
                            // accepting player.
                            try { TwoVTwoMatchmakingManager.accept(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("cola")
                        .executes(ctx -> {
                            // Joining and leaving the 2v2 queue both hand the manager just the
                            // caller.
                            try { TwoVTwoMatchmakingManager.joinQueue(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("salir")
                        .executes(ctx -> {
                            try { TwoVTwoMatchmakingManager.leaveQueue(ctx.getSource().method_9207()); } catch (Exception ignored) {}
                            return 1;
                        }))
                .then(class_2170.method_9247("limpiar")
                        .executes(ctx -> {
                            try {
                                class_3222 p = ctx.getSource().method_9207();
                                // This node has no requires predicate and clears only the caller's
                                // own 2v2 state, keyed by their UUID.
                                TwoVTwoMatchmakingManager.forceClean(p.method_5667());
                                // The confirmation goes straight to the player, since p is already
                                // resolved.
                                p.method_7353(class_2561.method_43470("§a✔ Estado 2v2 limpiado."), false);
                            } catch (Exception ignored) {}
                            return 1;
                        }))
        );
    }
}

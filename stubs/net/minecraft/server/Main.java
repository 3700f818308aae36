// Stand-in for the dedicated server and its console: starts the mods as Fabric would, fires the command
// registration, then reads lines until input ends:
//   <player> /<command>   runs the command as that player (a player joins on first mention)
//   <player> click <slot> clicks that slot of the screen the player has open
//   console /<command>    runs the command as the server console
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1713;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

public class Main {
    public static void main(String[] args) throws Exception {
        run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)),
                new PrintStream(System.out, true, StandardCharsets.UTF_8));
    }

    public static void run(BufferedReader in, PrintStream out) throws Exception {
        MinecraftServer server = new MinecraftServer(out);
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main"))
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.class_5364.field_25420);

        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split(" ", 2);
            if (parts.length < 2) continue;
            class_3222 player = parts[0].equals("console") ? null : server.method_3760().method_14566(parts[0]);
            if (player == null && !parts[0].equals("console")) {
                player = new class_3222(server, parts[0]);
                server.method_3760().method_14571().add(player);
            }
            if (parts[1].startsWith("/")) {
                class_2168 source = new class_2168(server, player);
                try {
                    dispatcher.execute(parts[1].substring(1), source);
                } catch (CommandSyntaxException e) {
                    source.method_9213(class_2561.method_43470(e.getMessage()));
                }
            } else if (player != null && parts[1].startsWith("click ")) {
                if (player.field_7512 == null) out.println(parts[0] + ": no screen open");
                else player.field_7512.method_7593(Integer.parseInt(parts[1].substring(6).trim()), 0, class_1713.field_7790, player);
            }
        }
    }
}

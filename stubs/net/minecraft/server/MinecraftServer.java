// Stand-in for Minecraft's MinecraftServer: the players online, and where the host prints what they receive.
package net.minecraft.server;

import net.minecraft.class_3324;

import java.io.PrintStream;

public class MinecraftServer {
    public final PrintStream out;
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer(PrintStream out) {
        this.out = out;
    }

    public class_3324 method_3760() {
        return playerManager;
    }
}

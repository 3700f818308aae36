// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): prints what the player's client would show.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

import java.nio.charset.StandardCharsets;
import java.util.OptionalInt;
import java.util.UUID;

/**
 * Chat and each opened screen's named slots are printed to the host instead of being sent to a
 * client, the overlay flag is ignored, and sync ids keep counting up without Minecraft's wrap at
 * 100.
 */
public class class_3222 extends class_1657 {
    private final MinecraftServer server;
    private final class_1661 inventory = new class_1661();
    private int syncId;

    /** An offline-mode player: the UUID comes from the name. */
    public class_3222(MinecraftServer server, String name) {
        super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        this.server = server;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        server.out.println(method_5477().getString() + ": " + message.getString());
    }

    public OptionalInt method_17355(class_3908 factory) {
        field_7512 = factory.createMenu(++syncId, inventory, this);
        server.out.println(method_5477().getString() + " opens: " + factory.method_5476().getString());
        class_1263 inv = ((class_1707) field_7512).method_7629();
        for (int slot = 0; slot < inv.method_5439(); slot++) {
            class_2561 name = inv.method_5438(slot).method_57824(class_9334.field_49631);
            if (name == null || name.getString().isBlank()) continue;
            StringBuilder line = new StringBuilder("  " + slot + ": " + name.getString());
            class_9290 lore = inv.method_5438(slot).method_57824(class_9334.field_49632);
            if (lore != null) lore.comp_2400().forEach(l -> line.append(" | ").append(l.getString()));
            server.out.println(line);
        }
        return OptionalInt.of(syncId);
    }
}

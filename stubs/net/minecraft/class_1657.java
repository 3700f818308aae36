// Stand-in for Minecraft's PlayerEntity (intermediary class_1657).
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1297 {
    public class_1703 field_7512;

    protected class_1657(UUID uuid, String name) {
        super(uuid, name);
    }
}

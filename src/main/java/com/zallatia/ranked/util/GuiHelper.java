/*
 * Shared builders for the menu screens. They fill every slot with a blank-named pane, overwrite
 * the outer ring with another item, map list indexes to the inner cells, and make named items with
 * lore lines.
 */
package com.zallatia.ranked.util;

import java.util.Arrays;

import net.minecraft.class_1277;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

public class GuiHelper {

    public static void fillBackground(class_1277 inv, class_1792 pane) {
        for (int slot = 0; slot < inv.method_5439(); slot++)
            inv.method_5447(slot, item(pane, " "));
    }

    /** Primera y última fila, primera y última columna. */
    public static void addBorder(class_1277 inv, class_1792 border) {
        // For 54 slots this covers slots 0–8, slots 45–53 and columns 0 and 8 of each row, leaving
        // a 7 by 4 inside of 28 slots.
        for (int slot = 0; slot < inv.method_5439(); slot++)
            if (slot < 9 || slot >= inv.method_5439() - 9 || slot % 9 == 0 || slot % 9 == 8)
                inv.method_5447(slot, item(border, " "));
    }

    /** Slot del i-ésimo elemento de una lista dentro del borde (28 como máximo). */
    public static int contentSlot(int index) {
        // Seven cells per row, starting at slot 10: index 0 gives 10, 7 gives 19 and 27 gives 43.
        // Index 28 would give 46, on the border.
        return 10 + (index / 7) * 9 + index % 7;
    }

    public static class_1799 item(class_1792 icon, String name, String... lore) {
        class_1799 stack = new class_1799(icon);
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(name));
        stack.method_57379(class_9334.field_49632,
                new class_9290(Arrays.stream(lore).<class_2561>map(class_2561::method_43470).toList()));
        return stack;
    }

    public static class_1799 backButton() {
        return item(class_1802.field_8107, "§7« Volver");
    }
}

/*
 * Builds the owner status panel, a 54-slot screen showing whether ranked is on, the season number,
 * the days left and the owners, with a toggle button at slot 31. LockedScreenHandler routes a
 * click there, under id owner, to toggleRanked, which flips the flag, saves the config and reopens
 * the panel.
 */
package com.zallatia.ranked.admin;

import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.util.GuiHelper;
import com.zallatia.ranked.util.LockedScreenHandler;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1277;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_747;

public class OwnerMainGui {

    public static void open(class_3222 player) {
        class_1277 inv = new class_1277(54);
        GuiHelper.fillBackground(inv, class_1802.field_8761);
        GuiHelper.addBorder(inv, class_1802.field_8894);

        // The main owner is listed by the stored name. Additional owners are UUIDs, which
        // RankedDatabase turns into names, falling back to the UUID text for unknown players.
        List<String> owners = new ArrayList<>(List.of(AdminConfig.owner));
        AdminConfig.additionalOwners.forEach(uuid -> owners.add(RankedDatabase.nameOf(uuid)));
        inv.method_5447(13, GuiHelper.item(class_1802.field_8557,
            "§6§l⚙ Estado de ZallaTia Ranked",
            "§7Ranked: " + (AdminConfig.rankedEnabled ? "§aActivado" : "§cDesactivado"),
            "§7Temporada: §f#" + AdminConfig.seasonNumber,
            "§7Días restantes: §e" + AdminConfig.daysRemaining(),
            "§7Owners: §f" + String.join("§7, §f", owners)
        ));
        inv.method_5447(31, AdminConfig.rankedEnabled
            ? GuiHelper.item(class_1802.field_8131, "§a§l✔ Ranked activado", "§7Clic para §cdesactivar")
            : GuiHelper.item(class_1802.field_8264, "§c§l✘ Ranked desactivado", "§7Clic para §aactivar"));

        player.method_17355(new class_747(
            (syncId, playerInv, p) -> new LockedScreenHandler(syncId, playerInv, inv, "owner"),
            class_2561.method_43470("§6§l⚙ Owner Panel")
        ));
    }

    public static void toggleRanked(class_3222 player) {
        // Saving before reopening keeps config.json in step, and reopening redraws the button with
        // the new state.
        AdminConfig.rankedEnabled = !AdminConfig.rankedEnabled;
        AdminConfig.save();
        open(player);
    }
}

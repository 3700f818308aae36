/*
 * Dispatches clicks for every menu by the screen id passed at construction. The text before a
 * colon picks the case and the clicked slot picks the action. Most actions open another screen,
 * and some first run a queue action or the owner toggle. Slot numbers here and in each screen's
 * layout must be changed together.
 */
package com.zallatia.ranked.util;

import com.zallatia.ranked.admin.OwnerMainGui;
import com.zallatia.ranked.gui.HistoryGui;
import com.zallatia.ranked.gui.MainMenuGui;
import com.zallatia.ranked.gui.ModeSelectorGui;
import com.zallatia.ranked.gui.MyProfileGui;
import com.zallatia.ranked.gui.QueueGui;
import com.zallatia.ranked.gui.RewardsGui;
import com.zallatia.ranked.gui.RulesGui;
import com.zallatia.ranked.gui.TopGui;
import com.zallatia.ranked.gui.TwoVTwoMenuGui;
import com.zallatia.ranked.gui.TwoVTwoRewardsGui;
import com.zallatia.ranked.matchmaking.MatchmakingManager;
import com.zallatia.ranked.matchmaking.TwoVTwoMatchmakingManager;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_3222;
import net.minecraft.class_3917;

/**
 * Cofre de 6 filas en el que ningún ítem se mueve: cada clic se envía,
 * según el id de la pantalla, a lo que dice el botón pulsado.
 */
public class LockedScreenHandler extends class_1707 {

    /**
     * Screen key such as main or rewards:2; only the text before the first colon chooses the case.
     */
    private final String id;

    public LockedScreenHandler(int syncId, class_1661 playerInv, class_1263 inv, String id) {
        // The row count 6 matches the 54-slot inventories that each screen builds.
        super(class_3917.field_17327, syncId, playerInv, inv, 6);
        this.id = id;
    }

    @Override
    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {
        // Clicks from anything other than a class_3222 are dropped.
        if (!(player instanceof class_3222 p)) return;
        String[] parts = id.split(":");
        switch (parts[0]) {
            case "mode" -> {
                if (slot == 20) MainMenuGui.open(p);
                if (slot == 24) TwoVTwoMenuGui.open(p);
            }
            case "main" -> {
                switch (slot) {
                    case 20 -> MyProfileGui.open(p);
                    case 22 -> TopGui.open(p);
                    case 24 -> QueueGui.open(p);
                    case 29 -> RulesGui.open(p);
                    case 31 -> HistoryGui.open(p);
                    case 33 -> RewardsGui.open(p);
                    case 49 -> ModeSelectorGui.open(p);
                }
            }
            // These four screens share one rule: only the back button at 49 reacts.
            case "profile", "top", "rules", "history" -> {
                if (slot == 49) MainMenuGui.open(p);
            }
            case "queue" -> {
                switch (slot) {
                    // Reopening after the queue call redraws the queue size and status.
                    case 29 -> { MatchmakingManager.joinQueue(p); QueueGui.open(p); }
                    case 33 -> { MatchmakingManager.leaveQueue(p); QueueGui.open(p); }
                    case 49 -> MainMenuGui.open(p);
                }
            }
            case "twovtwo" -> {
                switch (slot) {
                    case 29 -> TwoVTwoMatchmakingManager.joinQueue(p);
                    case 31 -> TwoVTwoRewardsGui.open(p);
                    case 33 -> TwoVTwoMatchmakingManager.leaveQueue(p);
                    case 49 -> ModeSelectorGui.open(p);
                }
            }
            case "rewards", "twovtwo_rewards" -> {
                boolean twoVTwo = parts[0].equals("twovtwo_rewards");
                // Ids of these screens carry the current page after the colon.
                int page = Integer.parseInt(parts[1]);
                // Pestañas en 1, 2, 3, 5, 6; la página se ajusta a 1–5 al abrir
                int target = switch (slot) {
                    // On page 3, slots 1–3 go to those pages, 5 and 6 go to pages 4 and 5, 45 goes
                    // to 2 and 53 to 4. Slot 4 or any other slot gives -1 and is ignored.
                    case 1, 2, 3 -> slot;
                    case 5, 6    -> slot - 1;
                    case 45      -> page - 1;
                    case 53      -> page + 1;
                    default      -> -1;
                };
                // Slot 49 maps to -1 above, so it is handled here on its own, going back to the
                // 2v2 or the singles menu.
                if (slot == 49) {
                    if (twoVTwo) TwoVTwoMenuGui.open(p); else MainMenuGui.open(p);
                } else if (target >= 0) {
                    if (twoVTwo) TwoVTwoRewardsGui.open(p, target); else RewardsGui.open(p, target);
                }
            }
            case "owner" -> {
                // Slot 31 flips rankedEnabled, saves the config and reopens the panel; other slots
                // do nothing.
                if (slot == 31) OwnerMainGui.toggleRanked(p);
            }
        }
    }
}

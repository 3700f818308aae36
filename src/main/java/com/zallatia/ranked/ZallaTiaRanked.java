/*
 * Mod entry point: it loads the admin config, the player file and the team file first, then hooks
 * the command registration event so that RankedCommand builds its tree only after that data is in
 * memory.
 */
package com.zallatia.ranked;

import com.zallatia.ranked.admin.AdminConfig;
import com.zallatia.ranked.command.RankedCommand;
import com.zallatia.ranked.data.RankedDatabase;
import com.zallatia.ranked.data.TeamDatabase;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

public class ZallaTiaRanked implements ModInitializer {

    @Override
    public void onInitialize() {
        AdminConfig.load();
        RankedDatabase.load();
        TeamDatabase.load();
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                RankedCommand.register(dispatcher));
    }
}

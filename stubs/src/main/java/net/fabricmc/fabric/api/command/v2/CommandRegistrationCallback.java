package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_7225;

/** Stand-in for Fabric API's CommandRegistrationCallback: fired when the server builds its commands. */
@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess, dedicated) ->
            listeners.forEach(l -> l.register(dispatcher, registryAccess, dedicated)));

    /** The game passes its registration environment last; here, whether the server is dedicated. */
    void register(CommandDispatcher<class_2168> dispatcher, class_7225.class_7874 registryAccess, boolean dedicated);
}

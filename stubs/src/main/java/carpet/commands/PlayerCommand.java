/*
 * Registers /player <name> with spawn and kill: spawn adds a fake player at the source's position
 * and rotation, refusing a name that is already online, and kill removes only fake players.
 */
package carpet.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import carpet.patches.EntityPlayerMPFake;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

/** Stand-in for Carpet's /player command: spawns a fake player where the source stands, and removes it. */
public final class PlayerCommand {
    private PlayerCommand() {
    }

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("player").then(class_2170.method_9244("player", StringArgumentType.word())
                .then(class_2170.method_9247("spawn").executes(ctx -> {
                    class_2168 source = ctx.getSource();
                    String name = StringArgumentType.getString(ctx, "player");
                    if (source.server().method_3760().method_14566(name) != null) {
                        throw new CommandSyntaxException("Player " + name + " is already logged on");
                    }
                    EntityPlayerMPFake fake = new EntityPlayerMPFake(source.server(), source.world(), name);
                    fake.setPosition(source.position());
                    fake.setRotation(source.rotation().y(), source.rotation().x());
                    fake.method_5847(source.rotation().y());
                    fake.method_5636(source.rotation().y());
                    source.server().method_3760().add(fake);
                    return 1;
                }))
                .then(class_2170.method_9247("kill").executes(ctx -> {
                    class_3222 player = ctx.getSource().server().method_3760().method_14566(StringArgumentType.getString(ctx, "player"));
                    if (!(player instanceof EntityPlayerMPFake)) {
                        throw new CommandSyntaxException("Only fake players can be killed");
                    }
                    ctx.getSource().server().method_3760().remove(player);
                    return 1;
                }))));
    }
}

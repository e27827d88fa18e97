/*
 * Runs the scythe through one scripted scene and prints each outcome instead of asserting it. It
 * fires the combat tab's entry event and compares the first entry with the registered item. It
 * then has a player at the origin, facing +X, hold that item for three ticks with a mob ahead.
 * Uses follow at world times 3, 33 and 63, and last each tooltip type is printed without and then
 * with Shift.
 */
package renlenia;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

// Plays the game's part once the loader stand-in has started the mod, and prints what comes back.
public class Example {

    public static void main(String[] args) {
        class_1792 scythe = class_7923.field_41178.get(class_2960.method_60655(WitherDashScythe.MOD_ID, "renlenia"));
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        System.out.println("Scythe in the combat tab: " + combat.stacks.get(0).method_31574(scythe));

        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.yaw = -90; // looking along +X
        player.mainHand = scythe.method_7854();
        class_1309 mob = new class_1309(world, 10.5, 64, 0);
        for (; world.time < 3; world.time++) player.method_5773();
        System.out.println("Held: " + player.effects.values() + "\nParticles: " + world.particles);

        // At 3 it dashes. At 33 only 30 ticks have passed, so, as in the test's cooldown case, it
        // is refused with 1.5s left. At 63 the 60 ticks are up and it dashes again.
        for (; world.time < 90; world.time += 30) {
            player.message = null;
            System.out.println("Use at tick " + world.time + ": " + scythe.method_7836(world, player, class_1268.field_5808)
                    + ", player at " + player.method_19538() + (player.message == null ? "" : ", " + player.message.getString()));
        }
        System.out.println("Mob: health " + mob.health + ", " + mob.effects.values() + "\nSounds: " + world.sounds);

        for (class_1836 type : class_1836.values()) {
            for (boolean shift : new boolean[] {false, true}) {
                class_437.shiftDown = shift;
                List<class_2561> lines = new ArrayList<>();
                ItemTooltipCallback.EVENT.invoker().getTooltip(player.mainHand, class_1792.class_9635.field_51353, type, lines);
                System.out.println("Tooltip " + type + (shift ? " with shift:" : ":"));
                lines.forEach(line -> System.out.println("  " + line.getString()));
            }
        }
    }
}

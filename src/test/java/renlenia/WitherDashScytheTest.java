/*
 * JUnit checks of the scythe item the mod registers. SCYTHE is looked up by id when the class
 * loads, so registration must be done by then. Tests build players with holder, which places one
 * at the origin facing +X with a fresh scythe stack in the main hand. They act through use and
 * tooltip, then assert on what the world and its entities record. Each test gets a new world, but
 * class_437.shiftDown is static and shared between tests.
 */
package renlenia;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class WitherDashScytheTest {
    static final class_1792 SCYTHE = class_7923.field_41178.get(class_2960.method_60655(WitherDashScythe.MOD_ID, "renlenia"));
    final class_3218 world = new class_3218();

    static class_1657 holder(class_1937 world) {
        class_1657 player = new class_1657(world, 0, 64, 0);
        player.yaw = -90; // looking along +X
        player.mainHand = SCYTHE.method_7854();
        return player;
    }

    /**
     * Always the main hand: class_1309.method_5998 maps field_5808 to mainHand.
     */
    static class_1269 use(class_1657 player) {
        return SCYTHE.method_7836(player.world, player, class_1268.field_5808);
    }

    @Test
    void loadingRegistersScytheComponentAndTabEntry() {
        class_1792.class_1793 settings = SCYTHE.settings;
        // Expects a stack size of 1, attack damage 12 and attack speed -2.8; the int boxes to
        // Integer and the floats to Float, so the list equality compares like with like.
        assertEquals(List.of(1, 12f, -2.8f), List.of(settings.maxCount, settings.attackDamage, settings.attackSpeed));
        assertSame(WitherDashScythe.LAST_DASH_TIME, class_7923.field_49658.get(class_2960.method_60655(WitherDashScythe.MOD_ID, "last_dash_time")));
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertTrue(combat.stacks.get(0).method_31574(SCYTHE));
    }

    @Test
    void dashMovesTenBlocksAndWithersMobsAtTheLandingSpot() {
        world.time = 1000;
        class_1657 player = holder(world);
        // The landing point is x 10, z 0: near sits one block off on both x and z and must be
        // withered, while far is two blocks off on x and must not be.
        class_1309 near = new class_1309(world, 11, 64, 1), far = new class_1309(world, 12, 64, 0);
        assertEquals(class_1269.field_5812, use(player));
        // Yaw -90 gives the direction (1, 0, about 6e-17) in class_1297.method_5828, so x lands on
        // exactly 10.0 while z keeps a tiny remainder that rint removes.
        assertEquals(List.of(10.0, 64.0, 0.0), List.of(player.x, player.y, Math.rint(player.z)));
        assertEquals(List.of(new class_1293(class_1294.field_5920, 200, 1)), List.copyOf(near.effects.values()));
        assertEquals(List.of(12f, 20f, 20f), List.of(near.health, far.health, player.health));
        assertTrue(far.effects.isEmpty() && player.effects.isEmpty());
        assertEquals(1000L, player.mainHand.method_58694(WitherDashScythe.LAST_DASH_TIME));
        assertEquals(List.of(class_3417.field_14879, class_3417.field_14588), world.sounds.stream().map(class_1937.Sound::id).toList());
    }

    @Test
    void cooldownRefusesForThreeSecondsAndClientMovesNothing() {
        class_1657 player = holder(world), client = holder(new class_1937(true));
        use(player);
        // Thirty of the sixty cooldown ticks have passed; the remaining 30 show as 1.5s, at the 20
        // ticks a second implied by 60 ticks and the tooltip's 3.0 seconds.
        world.time = 30;
        assertEquals(class_1269.field_5814, use(player));
        assertEquals("Dash on cooldown: 1.5s", player.message.getString());
        assertTrue(player.actionBar);
        assertEquals(List.of(10.0, 0L), List.of(player.x, player.mainHand.method_58694(WitherDashScythe.LAST_DASH_TIME)));
        world.time = 60;
        assertEquals(class_1269.field_5812, use(player));
        assertEquals(20, player.x);
        // On a client world use still reports success but leaves the holder where it was.
        assertEquals(class_1269.field_5812, use(client));
        assertEquals(0, client.x);
    }

    @Test
    void holdingInEitherHandGivesFireResistance() {
        class_1657 main = holder(world), off = holder(world), none = holder(world);
        off.offHand = off.mainHand;
        off.mainHand = none.mainHand = class_1799.field_8037;
        List.of(main, off, none).forEach(class_1657::method_5773);
        class_1293 expected = new class_1293(class_1294.field_5918, 21, 0, false, false);
        assertEquals(List.of(expected, expected), List.of(main.effects.get(class_1294.field_5918), off.effects.get(class_1294.field_5918)));
        assertTrue(none.effects.isEmpty());
    }

    @Test
    void auraRingsTheHolderEveryFifthServerTick() {
        class_1657 player = holder(world);
        player.method_5773();
        List<class_243> ring = world.particles.stream().filter(p -> p.count() == 1).map(class_3218.Particle::pos).toList();
        assertEquals(8, ring.size());
        // Eight points at horizontal distance 1.5 from the holder's x and z of 0, all at y 65, one
        // above the holder's y of 64.
        assertTrue(ring.stream().allMatch(p -> Math.abs(Math.hypot(p.field_1352, p.field_1350) - 1.5) < 1e-9 && p.field_1351 == 65));
        world.particles.clear();
        // Tick 1 is not a multiple of five and tick 5 comes with an empty hand, so neither may add
        // ring particles; everything emitted must have count 2.
        world.time = 1;
        player.method_5773();
        world.time = 5;
        player.mainHand = class_1799.field_8037;
        player.method_5773();
        assertTrue(world.particles.stream().allMatch(p -> p.count() == 2));
        // class_1657.method_5773 ticks held items only when its world is a class_3218; this world
        // is a plain class_1937 with the client flag, so nothing runs.
        assertDoesNotThrow(holder(new class_1937(true))::method_5773);
    }

    @Test
    void tooltipShowsHintOrDetailsAndAdvancedLines() {
        class_1799 stack = SCYTHE.method_7854();
        String description = "Dashes and withers", hint = "Hold Shift for more info";
        assertEquals(List.of(description, hint), tooltip(stack, class_1836.field_41070));
        class_437.shiftDown = true;
        assertEquals(List.of(description, "Use: dash 10 blocks", "Withers mobs where you land", "Fire resistance while held",
                "No durability"), tooltip(stack, class_1836.field_41070));
        // Reset at once because the flag is static; if an assertion above fails, it stays true for
        // later tests.
        class_437.shiftDown = false;
        assertEquals(List.of(description, hint, "Dash Range: 10 blocks", "Cooldown: 3.0 seconds"), tooltip(stack, class_1836.field_41071));
        stack.method_57379(WitherDashScythe.LAST_DASH_TIME, 40L);
        assertEquals("Last Dash: tick 40", tooltip(stack, class_1836.field_41071).get(2));
        assertEquals(List.of(), tooltip(class_1799.field_8037, class_1836.field_41071));
    }

    static List<String> tooltip(class_1799 stack, class_1836 type) {
        List<class_2561> lines = new ArrayList<>();
        ItemTooltipCallback.EVENT.invoker().getTooltip(stack, class_1792.class_9635.field_51353, type, lines);
        return lines.stream().map(class_2561::getString).toList();
    }
}

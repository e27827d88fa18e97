package renlenia.item;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_9886;

import renlenia.WitherDashScythe;

/**
 * Scythe whose use action dashes the player along their look direction. Dashes are gated by a
 * per-stack cooldown kept in the LAST_DASH_TIME component.
 */
public class WitherDashScytheItem extends class_1792 {

    private static final float EXTRA_DAMAGE = 12.0f;
    private static final float ATTACK_SPEED = -2.8f;

    public static final int DASH_DISTANCE = 10;
    /**
     * The cooldown is measured against world time, not against per-item counters. The advanced
     * tooltip repeats this value as text.
     */
    public static final int DASH_COOLDOWN = 60; // 3.0 seconds (in ticks: 20 ticks = 1 second)

    public WitherDashScytheItem(class_1792.class_1793 settings) {
        super(settings.method_66333(class_9886.field_52590, EXTRA_DAMAGE, ATTACK_SPEED).method_7895(0));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Always show the enchanted glint
        return true;
    }

    @Override
    public class_1799 method_7854() {
        // Last dash time is left unset until the first dash
        return new class_1799(this);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        super.method_7888(stack, world, entity, slot);
        
        if (entity instanceof class_1657 player) {
            // Grant fire resistance when held in main hand or offhand
            if (slot == class_1304.field_6173 || slot == class_1304.field_6171) {
                // Short effect that gets refreshed each tick while held
                player.method_6092(new class_1293(
                    class_1294.field_5918, 
                    21, // 21 ticks = 1.05s, refreshed every tick
                    0, // Level 1 (amplifier 0 = level 1)
                    false, // Not ambient
                    false  // Don't show particles
                ));
                
                // Add subtle particles around the player
                double x = player.method_23317();
                double y = player.method_23318() + 1.0;
                double z = player.method_23321();
                
                world.method_65096(
                    class_2398.field_11251,
                    x, y, z,
                    2,
                    0.3, 0.3, 0.3,
                    0.02
                );
            }
        }
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);

        // Only the server checks the cooldown, teleports and writes the component. The client just
        // reports success.
        if (!world.field_9236) {
            // Get last dash time from component data
            Long lastDashTime = stack.method_58694(WitherDashScythe.LAST_DASH_TIME);
            long currentTime = world.method_8510();
            
            if (lastDashTime != null) {
                // Example: last dash at 1000, now 1030, so 30 < 60. The remaining 30 ticks show as
                // "1.5s". A stored time ahead of the current time also counts as cooldown.
                if (currentTime - lastDashTime < DASH_COOLDOWN) {
                    long remainingCooldown = DASH_COOLDOWN - (currentTime - lastDashTime);
                    user.method_7353(class_2561.method_43470("Dash on cooldown: " + 
                        String.format("%.1f", remainingCooldown / 20.0f) + "s"), true);
                    // The stored time is not touched on this path, so clicking during cooldown
                    // never extends it.
                    return class_1269.field_5814;
                }
            }

            // Perform the dash
            performDash(world, user, stack);
            
            // Update last dash time
            stack.method_57379(WitherDashScythe.LAST_DASH_TIME, world.method_8510());
            
            // The time is written after the dash, so a stack only gets the component once a dash
            // has happened.
            return class_1269.field_5812;
        }

        return class_1269.field_5812;
    }

    private void performDash(class_1937 world, class_1657 player, class_1799 stack) {
        // Repeats the server check so the cast below holds even if this is called from elsewhere.
        if (world.field_9236) return;
        
        class_3218 serverWorld = (class_3218) world;
        class_243 lookDirection = player.method_5828(1.0f);
        // Scaling the look vector by DASH_DISTANCE sets how far the dash goes, 10 blocks for a
        // unit-length look vector.
        class_243 dashVector = lookDirection.method_1021(DASH_DISTANCE);
        
        // Calculate new position
        class_243 originalPos = player.method_19538();
        class_243 targetPos = originalPos.method_1019(dashVector);
        
        // Play dash sound
        world.method_43128(
            null,
            player.method_23317(), player.method_23318(), player.method_23321(),
            class_3417.field_14879,
            class_3419.field_15248,
            1.0f, 1.5f
        );
        
        // Create dash particle effect
        class_243 step = dashVector.method_1021(0.1);
        // The step is a tenth of the dash, and i runs 0 to 10 inclusive. That gives 11 points
        // covering both ends, one per block over 10 blocks.
        for (int i = 0; i <= 10; i++) {
            class_243 particlePos = originalPos.method_1019(step.method_1021(i));
            serverWorld.method_65096(
                class_2398.field_11251,
                particlePos.field_1352, particlePos.field_1351 + 1.0, particlePos.field_1350,
                3,
                0.2, 0.2, 0.2,
                0.05
            );
        }
        
        // Teleport the player
        player.method_48105(serverWorld, targetPos.field_1352, targetPos.field_1351, targetPos.field_1350, Set.of(), player.method_36454(), player.method_36455(), false);

        // Apply wither to nearby entities at destination
        applyWitherToNearbyEntities(serverWorld, player, targetPos);
        
        // Play landing sound
        world.method_43128(
            null,
            targetPos.field_1352, targetPos.field_1351, targetPos.field_1350,
            class_3417.field_14588,
            class_3419.field_15248,
            0.8f, 1.2f
        );
    }

    /**
     * Searches a 3×3×3 box centred on the landing position. The dasher and entities that are no
     * longer alive are excluded.
     */
    private void applyWitherToNearbyEntities(class_3218 world, class_1657 player, class_243 dashEndPos) {
        // Create a box around the player's destination
        class_238 searchBox = new class_238(dashEndPos.method_1031(-1.5, -1.5, -1.5), dashEndPos.method_1031(1.5, 1.5, 1.5));
        
        // Find all living entities in the area
        List<class_1309> nearbyEntities = world.method_8390(
            class_1309.class,
            searchBox,
            entity -> entity != player && entity.method_5805()
        );
        
        // Apply wither effect, damage, and particles to each entity
        for (class_1309 entity : nearbyEntities) {
            // Apply wither effect
            entity.method_6092(new class_1293(class_1294.field_5920, 200, 1)); // 10 seconds, level 2
            
            // Deal damage
            entity.method_64397(world, entity.method_48923().method_48831(), 8.0f); // 4 hearts of damage
            
            // Create particles around the entity
            world.method_65096(
                class_2398.field_11251,
                entity.method_23317(), entity.method_23318() + entity.method_17682() / 2, entity.method_23321(),
                8,
                0.5, 0.5, 0.5,
                0.1
            );
        }
    }
}

/*
 * Injects at the start of every player tick to draw a ring of particles around anyone holding the
 * scythe in either hand. The work runs only on the server and only on ticks where world time is a
 * multiple of 5, so the ring appears four times a second. It reads the static item field set by
 * the common initializer and uses the same particle type as the item's own held effects.
 */
package renlenia.mixin;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import renlenia.WitherDashScythe;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    /**
     * The HEAD injection runs before the rest of the tick each tick, and the callback is never
     * cancelled.
     */
    @Inject(method = "tick", at = @At("HEAD"))
    private void witherDashScythe$addWitherAura(CallbackInfo ci) {
        // The cast through Object is needed because the mixin class does not extend the target
        // type at compile time.
        class_1657 player = (class_1657)(Object)this;
        
        // Check if player is holding the wither dash scythe
        class_1799 mainHand = player.method_6047();
        class_1799 offHand = player.method_6079();
        
        boolean holdingScythe = mainHand.method_31574(WitherDashScythe.WITHER_DASH_SCYTHE_ITEM) ||
                              offHand.method_31574(WitherDashScythe.WITHER_DASH_SCYTHE_ITEM);
        
        if (holdingScythe) {
            class_1937 world = player.method_37908();
            if (!world.field_9236) {
                // Add particles around the player every few ticks
                if (world.method_8510() % 5 == 0) { // Every quarter second
                    // This cast sits behind the same server-side check the item's use handler
                    // makes before casting.
                    class_3218 serverWorld = (class_3218) world;
                    double x = player.method_23317();
                    double y = player.method_23318() + 1.0;
                    double z = player.method_23321();
                    
                    // Create a circle of particles around the player
                    for (int i = 0; i < 8; i++) {
                        // Eight angles 45 degrees apart; for example, i = 2 gives π/2, so cos is 0
                        // and sin is 1, which places that particle 1.5 blocks along +z from the
                        // player.
                        double angle = (i / 8.0) * Math.PI * 2;
                        double offsetX = Math.cos(angle) * 1.5;
                        double offsetZ = Math.sin(angle) * 1.5;
                        
                        // Each spawn uses a count of 1 with small spread and speed, which keeps
                        // the ring tight.
                        serverWorld.method_65096(
                            class_2398.field_11251,
                            x + offsetX, y, z + offsetZ,
                            1,
                            0.1, 0.1, 0.1,
                            0.01
                        );
                    }
                }
            }
        }
    }
}

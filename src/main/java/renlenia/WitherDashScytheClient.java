/*
 * Client-only setup that extends item tooltips for the scythe. A single callback sees every
 * stack's tooltip but adds lines only when the stack is the registered scythe, so it relies on the
 * common initializer having set WITHER_DASH_SCYTHE_ITEM first. Two switches are checked each time
 * a tooltip is built: holding Shift swaps the hint line for four detail lines, and advanced
 * tooltip mode appends the stored dash tick plus fixed range and cooldown text.
 */
package renlenia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class WitherDashScytheClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        WitherDashScythe.LOGGER.info("Wither Dash Scythe Mod Client Initializer loaded.");

        // Add tooltip to the scythe
        ItemTooltipCallback.EVENT.register((stack, tooltipContext, tooltipType, lines) -> {
            // Matching is by item rather than by component contents, so a freshly made scythe with
            // no dash time still gets the description.
            if (stack.method_31574(WitherDashScythe.WITHER_DASH_SCYTHE_ITEM)) {
                // Add basic description line
                lines.add(class_2561.method_43471("item.wither-dash-scythe-ytnf5hcv.renlenia.tooltip")
                    .method_27692(class_124.field_1064));
                
                // Check if Shift is pressed
                if (class_437.method_25442()) {
                    // Show detailed tooltips when Shift is held
                    lines.add(class_2561.method_43471("item.wither-dash-scythe-ytnf5hcv.renlenia.tooltip.dash")
                        .method_27692(class_124.field_1075));
                    lines.add(class_2561.method_43471("item.wither-dash-scythe-ytnf5hcv.renlenia.tooltip.wither")
                        .method_27692(class_124.field_1077));
                    lines.add(class_2561.method_43471("item.wither-dash-scythe-ytnf5hcv.renlenia.tooltip.fire_res")
                        .method_27692(class_124.field_1061));
                    lines.add(class_2561.method_43471("item.wither-dash-scythe-ytnf5hcv.renlenia.tooltip.durability")
                        .method_27692(class_124.field_1065));
                } else {
                    // Show "Hold Shift for more info" hint
                    lines.add(class_2561.method_43471("tooltip.wither-dash-scythe-ytnf5hcv.hold_shift")
                        .method_27695(class_124.field_1054, class_124.field_1056));
                }
                
                // Advanced tooltips (F3+H mode)
                if (tooltipType.method_8035()) {
                    // Show last dash time information
                    Long lastDashTime = stack.method_58694(WitherDashScythe.LAST_DASH_TIME);
                    // The component is absent until the first dash writes it, so a never-used
                    // scythe shows no Last Dash line.
                    if (lastDashTime != null) {
                        // The value is the world game time in ticks when the last dash happened,
                        // as written by the item's use handler, not a remaining duration.
                        lines.add(class_2561.method_43470("Last Dash: tick " + lastDashTime)
                            .method_27692(class_124.field_1063));
                    }
                    
                    // Show dash range and cooldown
                    lines.add(class_2561.method_43470("Dash Range: 10 blocks")
                        .method_27692(class_124.field_1080));
                    // Range and cooldown are literal text, not read from DASH_DISTANCE (10) and
                    // DASH_COOLDOWN (60 ticks / 20 = 3.0 s), so changing those constants means
                    // editing these strings as well.
                    lines.add(class_2561.method_43470("Cooldown: 3.0 seconds")
                        .method_27692(class_124.field_1080));
                }
            }
        });
    }
}

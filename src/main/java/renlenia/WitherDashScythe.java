/*
 * Common entry point that registers the scythe item and a Long data component, then lists the item
 * in a creative tab. The component is created in a static initializer, so it exists as soon as the
 * class loads. The item is registered only inside onInitialize and stored in a mutable static
 * field. The tooltip callback and the player mixin compare stacks against that field, and
 * Codec.LONG lets the stored dash tick be saved with the stack.
 */
package renlenia;

import com.mojang.serialization.Codec;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import renlenia.item.WitherDashScytheItem;

public class WitherDashScythe implements ModInitializer {

    /**
     * MOD_ID is the namespace for every identifier registered here and also names the logger; the
     * client tooltip translation keys spell out the same string, so renaming it means editing
     * those keys too.
     */
    public static final String MOD_ID = "wither-dash-scythe-ytnf5hcv";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Stays null until onInitialize runs, so any code that compares stacks against it must run
     * after initialization.
     */
    public static class_1792 WITHER_DASH_SCYTHE_ITEM;
    
    // Data component type for storing last dash time
    public static final class_9331<Long> LAST_DASH_TIME = class_2378.method_10230(
        class_7923.field_49658,
        class_2960.method_60655(MOD_ID, "last_dash_time"),
        class_9331.<Long>method_57873().method_57881(Codec.LONG).method_57880()
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Wither Dash Scythe Mod!");

        // Register item with keys
        final var itemId = class_2960.method_60655(MOD_ID, "renlenia");
        // The key pairs the item registry with the id wither-dash-scythe-ytnf5hcv:renlenia, and
        // the same key is later set on the settings and used for registration.
        final var itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        WITHER_DASH_SCYTHE_ITEM = registerItem(
                itemKey,
                (settings) -> new WitherDashScytheItem(settings.method_7889(1).method_7895(0)), // no durability, non-stackable
                new class_1792.class_1793()
                        .method_63686(itemKey)
                        .method_7889(1)
                        .method_7895(0));

        // Creative tab integration
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register((entries) -> entries.method_45421(WITHER_DASH_SCYTHE_ITEM));
    }

    /**
     * Applies the registry key to the settings, builds the item and registers it.
     */
    private static <T extends class_1792> T registerItem(
            class_5321<class_1792> key,
            Function<class_1792.class_1793, T> itemFactory,
            class_1792.class_1793 settings) {
        // The key is set on the settings before the factory runs, so the item constructor receives
        // settings that already carry it.
        class_1792.class_1793 resolved = settings.method_63686(key);
        T item = itemFactory.apply(resolved);
        // Returns the registered item, which onInitialize stores in the static field.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}

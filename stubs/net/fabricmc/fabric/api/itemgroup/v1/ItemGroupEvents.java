// Stand-in for Fabric API's ItemGroupEvents.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.*;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    static final Map<class_5321<?>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    /**
     * Accepts any registry key, not only item-group keys.
     */
    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<?> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(listeners -> entries -> listeners.forEach(l -> l.modifyEntries(entries))));
    }

    public interface ModifyEntries {
        void modifyEntries(FabricItemGroupEntries entries);
    }
}

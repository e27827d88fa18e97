// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public long time;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();

    public record Sound(String id, class_243 pos) {}

    public class_1937(boolean isClient) { field_9236 = isClient; }
    public long method_8510() { return time; }
    public void method_43128(class_1657 player, double x, double y, double z, String sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, new class_243(x, y, z)));
    }

    /**
     * Tests only each entity's position point, where the game tests its bounding box against the
     * box.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box.contains(e.method_19538()) && predicate.test(e)).toList();
    }
}

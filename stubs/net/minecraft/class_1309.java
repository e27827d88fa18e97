// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public float health = 20;
    public final Map<String, class_1293> effects = new HashMap<>();
    public class_1799 mainHand = class_1799.field_8037, offHand = class_1799.field_8037;

    public class_1309(class_1937 world, double x, double y, double z) { super(world, x, y, z); }
    public boolean method_5805() { return health > 0; }

    /**
     * Always replaces and returns true, unlike the game, which may refuse or merge effects.
     */
    public boolean method_6092(class_1293 effect) { effects.put(effect.effect(), effect); return true; }
    public boolean method_64397(class_3218 world, String source, float amount) { health = Math.max(0, health - amount); return true; }

    public class_1799 method_6047() { return mainHand; }
    public class_1799 method_6079() { return offHand; }
    public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : offHand; }
}

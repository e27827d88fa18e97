// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public interface class_3417 {
    String field_14879 = "entity.enderman.teleport";
    String field_14588 = "entity.wither.shoot";
}

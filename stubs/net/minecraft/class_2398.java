// Stand-in for Minecraft's ParticleTypes.
package net.minecraft;

public interface class_2398 {
    String field_11251 = "minecraft:smoke";
}

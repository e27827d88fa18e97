// Stand-in for Minecraft's StatusEffectInstance.
package net.minecraft;

/**
 * Here the effect is an id string, where the game's status effect instance holds a registry entry.
 */
public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean particles) {
    public class_1293(String effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
}

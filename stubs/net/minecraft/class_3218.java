// Stand-in for Minecraft's ServerWorld.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    public final List<Particle> particles = new ArrayList<>();

    public record Particle(String type, class_243 pos, int count) {}

    public class_3218() { super(false); }

    public int method_65096(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(new Particle(type, new class_243(x, y, z), count));
        // The game returns how many players were sent them.
        return count;
    }
}

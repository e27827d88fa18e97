// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.Set;

public class class_1297 {
    public class_1937 world;
    public double x, y, z;
    public float yaw, pitch, height = 1.8f;

    public class_1297(class_1937 world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        // Unlike the game, where constructing an entity does not add it to a world, this
        // constructor does so.
        world.entities.add(this);
    }

    public class_1937 method_37908() { return world; }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public class_243 method_19538() { return new class_243(x, y, z); }

    public class_243 method_5828(float tickDelta) {
        double p = Math.toRadians(pitch), w = Math.toRadians(-yaw);
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_17682() { return height; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_8109 method_48923() { return new class_8109(); }

    public boolean method_48105(class_3218 world, double x, double y, double z, Set<?> flags, float yaw, float pitch, boolean resetCamera) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        return true;
    }
}

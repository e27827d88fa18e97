// Stand-in for Minecraft's PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_2561 message;
    public boolean actionBar;

    public class_1657(class_1937 world, double x, double y, double z) { super(world, x, y, z); }

    public void method_7353(class_2561 message, boolean overlay) {
        this.message = message;
        actionBar = overlay;
    }

    /**
     * Ticks only the two hand stacks, unlike the game, which ticks every inventory slot.
     */
    public void method_5773() {
        if (world instanceof class_3218 server) {
            tickHeld(mainHand, server, class_1304.field_6173);
            tickHeld(offHand, server, class_1304.field_6171);
        }
    }

    void tickHeld(class_1799 stack, class_3218 world, class_1304 slot) {
        if (stack.item != null) stack.item.method_7888(stack, world, this, slot);
    }
}

// Stand-in for Minecraft's ToolMaterial.
package net.minecraft;

public enum class_9886 {
    field_52590(2031);

    public final int durability;

    class_9886(int durability) { this.durability = durability; }
}

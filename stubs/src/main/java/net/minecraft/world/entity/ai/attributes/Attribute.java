// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;

    public Attribute(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    /** getDescriptionId, such as attribute.name.generic.max_health */
    public String m_22087_() {
        return descriptionId;
    }
}

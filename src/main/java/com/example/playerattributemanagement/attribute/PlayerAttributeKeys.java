/*
 * Holds the fixed list of fifteen attribute ids, parsed once when the class loads and handed out
 * unchanged by managedIds.
 */
package com.example.playerattributemanagement.attribute;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

/**
 * The attributes that the mod manages, the ones its default rewards grant, in display order.
 */
public final class PlayerAttributeKeys {
    /**
     * Stream.toList gives an unmodifiable list in the order written here, so callers cannot
     * reorder or extend it. It uses forge:reach_distance and forge:attack_range, the ids
     * AttributeIdMapper maps later names onto.
     */
    private static final List<ResourceLocation> MANAGED_IDS = Stream.of(
                    "minecraft:generic.max_health",
                    "minecraft:generic.armor",
                    "minecraft:generic.armor_toughness",
                    "minecraft:generic.knockback_resistance",
                    "minecraft:generic.movement_speed",
                    "minecraft:generic.attack_damage",
                    "minecraft:generic.attack_speed",
                    "minecraft:generic.attack_knockback",
                    "minecraft:generic.luck",
                    "minecraft:horse.jump_strength",
                    "forge:reach_distance",
                    "forge:attack_range",
                    "forge:entity_gravity",
                    "forge:step_height_addition",
                    "forge:swim_speed")
            .map(ResourceLocation::m_135820_)
            .toList();

    /**
     * No instances: the class only serves the static list.
     */
    private PlayerAttributeKeys() {
    }

    /**
     * Returns the same list object on every call.
     */
    public static List<ResourceLocation> managedIds() {
        return MANAGED_IDS;
    }
}

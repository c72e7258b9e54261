package com.example.playerattributemanagement.attribute;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/**
 * Maps the attribute ids of later Forge versions to the ones that Forge 1.19.2 registers.
 */
public final class AttributeIdMapper {
    private static final Map<ResourceLocation, ResourceLocation> LATER_TO_CURRENT = Map.of(
            ResourceLocation.m_135820_("forge:entity_reach"), ResourceLocation.m_135820_("forge:attack_range"),
            ResourceLocation.m_135820_("forge:block_reach"), ResourceLocation.m_135820_("forge:reach_distance"));

    private AttributeIdMapper() {
    }

    public static ResourceLocation normalize(ResourceLocation id) {
        return LATER_TO_CURRENT.getOrDefault(id, id);
    }
}

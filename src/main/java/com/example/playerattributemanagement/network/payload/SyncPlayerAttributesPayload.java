package com.example.playerattributemanagement.network.payload;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * The player's attributes as the server syncs them to the client.
 */
public record SyncPlayerAttributesPayload(List<AttributeSnapshot> entries) {
    public record AttributeSnapshot(ResourceLocation id, double baseValue, double extraValue, double totalValue) {
    }
}

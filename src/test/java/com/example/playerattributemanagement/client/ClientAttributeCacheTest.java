/*
 * Feeds payloads to the shared ClientAttributeCache instance and reads its ordered entries back as
 * id strings, checking both the order and that a later update replaces what an earlier one stored.
 */
package com.example.playerattributemanagement.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;

class ClientAttributeCacheTest {
    /**
     * Every snapshot gets base 1, extra 2 and total 3, so only the ids matter to these checks.
     */
    private static SyncPlayerAttributesPayload payload(String... ids) {
        return new SyncPlayerAttributesPayload(Stream.of(ids)
                .map(id -> new SyncPlayerAttributesPayload.AttributeSnapshot(ResourceLocation.m_135820_(id), 1, 2, 3))
                .toList());
    }

    private static List<String> orderedIds() {
        return ClientAttributeCache.get().orderedEntries().stream().map(entry -> entry.id().toString()).toList();
    }

    @Test
    void managedAttributesComeFirstAndUpdatesReplace() {
        ClientAttributeCache.get().update(payload("othermod:mana", "forge:swim_speed", "minecraft:generic.luck",
                "othermod:focus", "minecraft:generic.max_health"));
        // The first three do not follow arrival order, since luck arrived before max health, while
        // mana and focus keep the order they came in.
        assertEquals(List.of("minecraft:generic.max_health", "minecraft:generic.luck", "forge:swim_speed",
                "othermod:mana", "othermod:focus"), orderedIds());

        // A one-entry payload leaves one entry, so an update replaces the whole list instead of
        // merging into it.
        ClientAttributeCache.get().update(payload("minecraft:generic.armor"));
        assertEquals(List.of("minecraft:generic.armor"), orderedIds());
    }
}

/*
 * Holds the latest attribute snapshots sent by the server in one shared instance. Each update
 * replaces the whole set. orderedEntries returns the managed ids first, in the order managedIds
 * yields them, then every remaining snapshot in the order it arrived.
 */
package com.example.playerattributemanagement.client;

import com.example.playerattributemanagement.attribute.PlayerAttributeKeys;
import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/**
 * 管理来自服务器的属性同步包缓存，可在 GUI 内即时读取。
 */
public final class ClientAttributeCache {
    private static final ClientAttributeCache INSTANCE = new ClientAttributeCache();

    /**
     * Keyed by attribute id and kept in insertion order, so unmanaged entries come out in payload
     * order. A repeated id overwrites the value but keeps its first position.
     */
    private final Map<ResourceLocation, SyncPlayerAttributesPayload.AttributeSnapshot> snapshotMap = new LinkedHashMap<>();

    private ClientAttributeCache() {
    }

    public static ClientAttributeCache get() {
        return INSTANCE;
    }

    public void update(SyncPlayerAttributesPayload payload) {
        // Clearing first means attributes missing from the new payload disappear instead of
        // lingering from an older sync.
        snapshotMap.clear();
        payload.entries().forEach(entry -> snapshotMap.put(entry.id(), entry));
    }

    public List<SyncPlayerAttributesPayload.AttributeSnapshot> orderedEntries() {
        List<SyncPlayerAttributesPayload.AttributeSnapshot> ordered = new ArrayList<>();
        // Records the ids already emitted so the second pass skips them; e.g. managed ids [a, b]
        // with snapshots {c, a} yield [a, c].
        Set<ResourceLocation> handled = new LinkedHashSet<>();

        PlayerAttributeKeys.managedIds().forEach(id -> {
            SyncPlayerAttributesPayload.AttributeSnapshot snapshot = snapshotMap.get(id);
            if (snapshot != null) {
                ordered.add(snapshot);
                handled.add(id);
            }
        });

        snapshotMap.forEach((id, snapshot) -> {
            if (!handled.contains(id)) {
                ordered.add(snapshot);
            }
        });

        return ordered;
    }
}

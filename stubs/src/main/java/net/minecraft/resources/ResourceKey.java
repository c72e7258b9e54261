// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {
    /** create: the key of an id in the registry named by registryKey. */
    public static <T> ResourceKey<T> m_135785_(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) {
        return new ResourceKey<>(registryKey.location(), id);
    }
}

// Stand-in for the game's interface (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    /** registryOrThrow: the registry for a registry key; throws where there is none. */
    <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key);

    /** The host's way to build one from its registries. */
    static RegistryAccess of(Registry<?>... registries) {
        return new RegistryAccess() {
            @Override
            @SuppressWarnings("unchecked")
            public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
                return (Registry<E>) List.of(registries).stream()
                        .filter(registry -> registry.key.equals(key))
                        .findFirst()
                        .orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
            }
        };
    }
}

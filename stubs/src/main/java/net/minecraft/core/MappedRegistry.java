// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: a registry the host fills.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Stores values by id in insertion order; getHolder finds a value only for keys naming this
 * registry.
 */
public class MappedRegistry<T> extends Registry<T> {
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) {
        super(key);
    }

    public T register(ResourceLocation id, T value) {
        values.put(id, value);
        return value;
    }

    @Override
    public Optional<Holder<T>> m_203636_(ResourceKey<T> key) {
        T value = key.registry().equals(this.key.location()) ? values.get(key.location()) : null;
        return Optional.ofNullable(value).map(found -> () -> found);
    }

    @Override
    public T m_7745_(ResourceLocation id) {
        return values.get(id);
    }
}

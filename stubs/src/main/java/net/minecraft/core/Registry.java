// Stand-in for the game's class (Minecraft 1.19.2), which cannot be had here: only the members the mod calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public abstract class Registry<T> {
    /** The attribute registry's key. */
    public static final ResourceKey<Registry<Attribute>> f_122916_ =
            new ResourceKey<>(ResourceLocation.m_135820_("root"), ResourceLocation.m_135820_("attribute"));

    final ResourceKey<? extends Registry<T>> key;

    protected Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    /** getHolder */
    public abstract Optional<Holder<T>> m_203636_(ResourceKey<T> key);

    /** get: the value for an id, or null. */
    public abstract T m_7745_(ResourceLocation id);
}

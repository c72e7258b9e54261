package com.example.playerattributemanagement.attribute;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

/**
 * Provides consistent lookup logic for {@link Attribute} instances that are exposed through
 * {@link net.minecraft.core.RegistryAccess}. The resolver first queries the registry for a holder
 * and then falls back to a direct id lookup in the same registry.
 */
public final class AttributeResolver {
    private AttributeResolver() {
    }

    @Nullable
    public static Attribute resolveAttribute(ResourceLocation id, RegistryAccess registryAccess) {
        // A null id or registry access returns null instead of throwing, so exists reports false
        // for such input.
        if (id == null || registryAccess == null) {
            return null;
        }

        Registry<Attribute> dynamicRegistry = registryAccess.m_175515_(Registry.f_122916_);
        ResourceKey<Attribute> key = ResourceKey.m_135785_(Registry.f_122916_, id);
        Optional<Holder<Attribute>> holder = dynamicRegistry.m_203636_(key);
        if (holder.isPresent()) {
            return holder.get().m_203334_();
        }

        // Reached only when the key has no holder; this id lookup in the same registry may still
        // yield null.
        return dynamicRegistry.m_7745_(id);
    }

    public static boolean exists(ResourceLocation id, RegistryAccess registryAccess) {
        return resolveAttribute(id, registryAccess) != null;
    }
}

/*
 * Builds an attribute registry that holds only max health, wraps it in a RegistryAccess, and
 * checks what AttributeResolver gives for a registered id, a well-formed but unregistered id, a
 * null id and a null access.
 */
package com.example.playerattributemanagement.attribute;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import org.junit.jupiter.api.Test;

class AttributeResolverTest {
    @Test
    void findsRegisteredAttributesOnly() {
        ResourceLocation maxHealth = ResourceLocation.m_135820_("minecraft:generic.max_health");
        ResourceLocation mana = ResourceLocation.m_135820_("othermod:mana");
        // The registry is made under the attribute registry key, because RegistryAccess.of finds
        // registries by that key and throws for a key it lacks.
        MappedRegistry<Attribute> registry = new MappedRegistry<>(Registry.f_122916_);
        Attribute attribute = registry.register(maxHealth, new Attribute("attribute.name.generic.max_health"));
        RegistryAccess access = RegistryAccess.of(registry);

        assertSame(attribute, AttributeResolver.resolveAttribute(maxHealth, access));
        assertTrue(AttributeResolver.exists(maxHealth, access));
        // The mana id parses fine but has no entry, so the lookup misses rather than the parse.
        assertNull(AttributeResolver.resolveAttribute(mana, access));
        assertFalse(AttributeResolver.exists(mana, access));
        // Null inputs are expected to give null or false, not to throw.
        assertNull(AttributeResolver.resolveAttribute(null, access));
        assertFalse(AttributeResolver.exists(maxHealth, null));
    }
}

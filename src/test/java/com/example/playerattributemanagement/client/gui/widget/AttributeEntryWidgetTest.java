/*
 * Draws AttributeEntryWidget rows into the stub font, which records each draw, then checks the
 * drawn text and its positions, the narration, the tooltip lines, and which name a row shows when
 * the attribute cannot be looked up.
 */
package com.example.playerattributemanagement.client.gui.widget;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload.AttributeSnapshot;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import org.junit.jupiter.api.Test;

class AttributeEntryWidgetTest {
    private static final ResourceLocation MAX_HEALTH = ResourceLocation.m_135820_("minecraft:generic.max_health");

    /**
     * The font belongs to the shared client instance, so its record is cleared first; the first
     * recorded draw is the row's name.
     */
    private static String name(String id) {
        Font font = Minecraft.m_91087_().f_91062_;
        font.drawn.clear();
        new AttributeEntryWidget(new AttributeSnapshot(ResourceLocation.m_135820_(id), 0, 0, 0))
                .m_6311_(new PoseStack(), 0, 0, 0, 100, 20, 0, 0, false, 0F);
        return font.drawn.get(0).text();
    }

    @Test
    void rowDrawsNarratesAndGivesTooltip() {
        MappedRegistry<Attribute> attributes = new MappedRegistry<>(Registry.f_122916_);
        attributes.register(MAX_HEALTH, new Attribute("attribute.name.generic.max_health"));
        Minecraft minecraft = Minecraft.m_91087_();
        // The level supplies the registry through which the row finds the attribute's translation
        // key.
        minecraft.f_91073_ = new ClientLevel(RegistryAccess.of(attributes));
        Font font = minecraft.f_91062_;
        font.drawn.clear();

        AttributeEntryWidget row = new AttributeEntryWidget(new AttributeSnapshot(MAX_HEALTH, 20, 2.3, 22.3));
        // Arguments are index 0, top 10, left 20, width 200, height 20.
        row.m_6311_(new PoseStack(), 0, 10, 20, 200, 20, 0, 0, false, 0F);

        // The name sits at x 26, left 20 plus 6, and y 14 for top 10; the value is right-aligned:
        // 220 is left plus width, minus the text width (7 characters at 6 each gives 42 in the
        // stub font), minus 6, giving 172.
        assertEquals(List.of(new Font.Draw("attribute.name.generic.max_health", 26, 14, 0xFFFFFF),
                new Font.Draw("22.3000", 220 - font.m_92895_("22.3000") - 6, 14, 0xA0A0A0)), font.drawn);
        assertEquals("Attribute: attribute.name.generic.max_health", row.m_142172_().getString());
        // The tooltip lists total, base and extra in that order, each with four decimals, so 20
        // shows as 20.0000.
        assertEquals(List.of("当前值: 22.3000", "基础值: 20.0000", "附加值: 2.3000"),
                row.tooltip().stream().map(Component::getString).toList());

        // An id that is not in the registry is shown as the id itself.
        assertEquals("othermod:mana", name("othermod:mana"));
        minecraft.f_91073_ = null;
        // With no level set, even a registered id falls back to its raw id.
        assertEquals("minecraft:generic.max_health", name("minecraft:generic.max_health"));
    }
}

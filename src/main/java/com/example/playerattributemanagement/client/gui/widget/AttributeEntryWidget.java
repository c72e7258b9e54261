/*
 * One row in an attribute selection list, built from a synced snapshot. The display name is
 * resolved once, at construction. If the client world's registry access resolves the id, the name
 * is a component derived from the attribute; otherwise it comes from the id's string form. That
 * name feeds both the narration text and the drawn row, which also shows the total value. The
 * tooltip lists the total, base and extra values, all formatted to four decimal places.
 */
package com.example.playerattributemanagement.client.gui.widget;

import com.example.playerattributemanagement.attribute.AttributeResolver;
import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public class AttributeEntryWidget extends ObjectSelectionList.Entry<AttributeEntryWidget> {
    private final SyncPlayerAttributesPayload.AttributeSnapshot snapshot;
    private final Component displayName;

    public AttributeEntryWidget(SyncPlayerAttributesPayload.AttributeSnapshot snapshot) {
        this.snapshot = snapshot;
        // Computed once and stored in a final field, so later registry changes never alter this
        // row's name.
        this.displayName = resolveName(snapshot.id());
    }

    private static Component resolveName(ResourceLocation id) {
        Minecraft minecraft = Minecraft.m_91087_();
        Attribute attribute = AttributeResolver.resolveAttribute(
                id,
                minecraft.f_91073_ != null ? minecraft.f_91073_.m_5962_() : null);
        return attribute != null
                ? Component.m_237115_(attribute.m_22087_())
                : Component.m_237113_(id.toString());
    }

    public SyncPlayerAttributesPayload.AttributeSnapshot snapshot() {
        return snapshot;
    }

    @Override
    public Component m_142172_() {
        return Component.m_237110_("narration.playerattributemanagement.attribute", displayName);
    }

    @Override
    public void m_6311_(PoseStack poseStack, int entryIdx, int top, int left, int entryWidth, int entryHeight,
                        int mouseX, int mouseY, boolean isMouseOver, float partialTick) {
        Font font = Minecraft.m_91087_().f_91062_;
        // The name sits 6 pixels in from the row's left edge and 4 below its top.
        font.m_92889_(poseStack, displayName, left + 6, top + 4, 0xFFFFFF);

        String totalString = formatNumber(snapshot.totalValue());
        // Right-aligns the total by subtracting its measured width and a 6-pixel margin from the
        // right edge; e.g. left 10, entryWidth 200 and text 40 wide give x = 164.
        font.m_92883_(poseStack, totalString, left + entryWidth - font.m_92895_(totalString) - 6, top + 4, 0xA0A0A0);
    }

    public List<Component> tooltip() {
        return List.of(
                Component.m_237113_("当前值: " + formatNumber(snapshot.totalValue())),
                Component.m_237113_("基础值: " + formatNumber(snapshot.baseValue())),
                Component.m_237113_("附加值: " + formatNumber(snapshot.extraValue()))
        );
    }

    private static String formatNumber(double value) {
        // String.format uses the default locale, so the decimal separator can differ by locale;
        // e.g. 20.0 becomes 20.0000.
        return String.format("%.4f", value);
    }
}

/*
 * Runs the mod outside the game in two stages. First it builds the mod reflectively and prints the
 * reward list for each advancement argument. Then it puts three attributes behind a client level,
 * feeds a sync payload to the client cache, and draws each ordered entry as a row, printing the
 * draws, narration and tooltip.
 */
package com.example.playerattributemanagement.example;

import com.example.playerattributemanagement.Playerattributemanagement;
import com.example.playerattributemanagement.client.ClientAttributeCache;
import com.example.playerattributemanagement.client.gui.widget.AttributeEntryWidget;
import com.example.playerattributemanagement.config.AdvancementRewardConfig;
import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload;
import com.example.playerattributemanagement.network.payload.SyncPlayerAttributesPayload.AttributeSnapshot;
import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Example host: plays Forge and then the game's client around the mod, on the stand-ins in stubs/.
 * Arguments: the game folder, then advancement ids whose rewards to print.
 */
public final class ExampleHost {
    public static void main(String[] args) throws Exception {
        // An empty argument list fails here with ArrayIndexOutOfBoundsException, before the mod is
        // built.
        FMLPaths.setGameDir(Path.of(args[0]));
        System.out.println("Constructing mod " + Playerattributemanagement.class.getAnnotation(Mod.class).value());
        Playerattributemanagement.class.getDeclaredConstructor().newInstance();
        System.out.println("Config: " + FMLPaths.CONFIGDIR.get().resolve("playerattributemanagement_advancements.json"));
        // Starts at 1 because args[0] is the folder, so with only the folder given no rewards are
        // printed.
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + " rewards " + AdvancementRewardConfig.get().getRewards(ResourceLocation.m_135820_(args[i])));
        }

        MappedRegistry<Attribute> attributes = new MappedRegistry<>(Registry.f_122916_);
        for (String name : List.of("generic.max_health", "generic.armor", "generic.luck")) {
            attributes.register(ResourceLocation.m_135820_(name), new Attribute("attribute.name." + name));
        }
        Minecraft minecraft = Minecraft.m_91087_();
        // Only max_health, armor and luck are in this registry, so the mana and reach_distance
        // snapshots below have no registered Attribute behind them.
        minecraft.f_91073_ = new ClientLevel(RegistryAccess.of(attributes));

        // The ids come out of display order and include mana, which is not among the managed ids;
        // each total is base plus extra, e.g. 20 + 2.3 = 22.3 for max_health.
        ClientAttributeCache.get().update(new SyncPlayerAttributesPayload(List.of(
                snapshot("othermod:mana", 10, 5),
                snapshot("minecraft:generic.luck", 0, 1.5),
                snapshot("forge:reach_distance", 4.5, 0.045),
                snapshot("minecraft:generic.max_health", 20, 2.3))));
        int top = 0;
        for (AttributeSnapshot snapshot : ClientAttributeCache.get().orderedEntries()) {
            AttributeEntryWidget row = new AttributeEntryWidget(snapshot);
            // The font keeps every draw in one shared list, so it is cleared per row to print only
            // this row's draws.
            minecraft.f_91062_.drawn.clear();
            row.m_6311_(new PoseStack(), 0, top, 0, 220, 20, 0, 0, false, 0F);
            System.out.println("Row " + snapshot.id() + " drew " + minecraft.f_91062_.drawn);
            System.out.println("  narration: " + row.m_142172_().getString());
            System.out.println("  tooltip: " + row.tooltip().stream().map(Component::getString).toList());
            // Steps by 20, the row height passed above, so rows start at 0, 20, 40 and so on
            // without overlapping.
            top += 20;
        }
    }

    /**
     * The total is derived rather than passed, e.g. 4.5 + 0.045 = 4.545 for reach_distance.
     */
    private static AttributeSnapshot snapshot(String id, double base, double extra) {
        return new AttributeSnapshot(ResourceLocation.m_135820_(id), base, extra, base + extra);
    }
}

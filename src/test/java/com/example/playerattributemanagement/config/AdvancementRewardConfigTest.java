/*
 * Constructs the mod's main class against a fresh game folder, which makes it read or write the
 * advancements config, then checks the rewards that AdvancementRewardConfig holds for several
 * advancements.
 */
package com.example.playerattributemanagement.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.playerattributemanagement.Playerattributemanagement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AdvancementRewardConfigTest {
    /**
     * JUnit gives each test its own empty folder, so the first test really starts with no config
     * file.
     */
    @TempDir
    Path gameDir;

    private Path configFile() {
        return gameDir.resolve("config/playerattributemanagement_advancements.json");
    }

    private static Map<ResourceLocation, Double> rewards(String advancementId) {
        return AdvancementRewardConfig.get().getRewards(id(advancementId));
    }

    private static ResourceLocation id(String id) {
        return ResourceLocation.m_135820_(id);
    }

    @Test
    void firstStartWritesDefaults() throws IOException {
        // The game folder must be set before the mod is built, since the config folder is resolved
        // from it.
        FMLPaths.setGameDir(gameDir);
        new Playerattributemanagement();

        String text = Files.readString(configFile());
        List<String> keys = new ArrayList<>(JsonParser.parseString(text).getAsJsonObject()
                .getAsJsonObject("advancements").keySet());
        // Default advancement keys are written in sorted order.
        assertEquals(keys.stream().sorted().toList(), keys);
        // Defaults use the 1.19.2 attribute ids, never the later names.
        assertFalse(text.contains("forge:entity_reach"));
        assertEquals(Map.of(id("forge:reach_distance"), 0.045), rewards("minecraft:story/mine_stone"));
        // The root advancement keeps an entry whose value is 0.
        assertEquals(Map.of(id("minecraft:generic.max_health"), 0.0), rewards("minecraft:story/root"));
        assertEquals(Map.of(id("forge:attack_range"), 0.29, id("minecraft:generic.max_health"), 1.0875),
                rewards("minecraft:adventure/sniper_duel"));
    }

    @Test
    void editedFileIsReadBackSkippingBadEntries() throws IOException {
        FMLPaths.setGameDir(gameDir);
        Files.createDirectories(configFile().getParent());
        // One file mixes valid entries with an invalid attribute key, a non-number value and an
        // invalid advancement id; each bad entry should be dropped with a warning while the rest
        // still load.
        Files.writeString(configFile(), """
                {"advancements": {
                  "minecraft:story/mine_stone": {"forge:block_reach": 0.5, "Bad Key": 1, "minecraft:generic.luck": "lots"},
                  "Not An Id": {"minecraft:generic.luck": 1},
                  "minecraft:story/root": {"minecraft:generic.armor": 2}
                }}""");
        // Standard error is swapped for a buffer so the warnings can be checked, and the finally
        // block restores it even if construction throws.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true));
        try {
            new Playerattributemanagement();
        } finally {
            System.setErr(err);
        }

        // The later id forge:block_reach is read back as forge:reach_distance, and the two bad
        // entries beside it are gone.
        assertEquals(Map.of(id("forge:reach_distance"), 0.5), rewards("minecraft:story/mine_stone"));
        assertEquals(Map.of(id("minecraft:generic.armor"), 2.0), rewards("minecraft:story/root"));
        // An advancement missing from the file gives an empty map, not null.
        assertEquals(Map.of(), rewards("minecraft:story/smelt_iron"));
        assertTrue(log.toString().contains("WARN"));
        assertTrue(log.toString().contains("Not An Id"));
        assertTrue(log.toString().contains("Bad Key"));
        assertTrue(log.toString().contains("lots"));

        // A file without an advancements object gives no rewards, so the armor reward from the
        // previous load is not kept.
        Files.writeString(configFile(), "{\"rewards\": {}}");
        new Playerattributemanagement();
        assertEquals(Map.of(), rewards("minecraft:story/root"));

        // Both unparsable text and an advancements value that is an array leave the rewards empty
        // without the constructor throwing.
        for (String broken : List.of("{\"advancements\": [1,2", "{\"advancements\": [1,2]}")) {
            Files.writeString(configFile(), broken);
            new Playerattributemanagement();
            assertEquals(Map.of(), rewards("minecraft:story/root"));
        }
    }
}

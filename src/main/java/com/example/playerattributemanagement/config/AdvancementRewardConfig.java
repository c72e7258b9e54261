/*
 * Holds the attribute bonuses granted per advancement, as a map from advancement id to attribute
 * id to amount, behind one shared instance. loadOrCreate must run before lookups, since the map
 * starts empty: it either parses the JSON file in the Forge config directory or builds the
 * built-in defaults and writes them out. Built-in amounts are base values multiplied by a
 * difficulty factor and rounded to four decimals. Attribute ids from both the file and the
 * defaults pass through AttributeIdMapper.normalize, so lookups see canonical keys. Read and write
 * failures are logged rather than thrown.
 */
package com.example.playerattributemanagement.config;

import com.example.playerattributemanagement.Playerattributemanagement;
import com.example.playerattributemanagement.attribute.AttributeIdMapper;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Mutable view of the advancement reward configuration persisted to
 * {@code config/playerattributemanagement_advancements.json}. If the file does not exist
 * default rewards are generated and written to it.
 */
public final class AdvancementRewardConfig {

    /**
     * Resolved against the Forge config directory by configPath; used for both reading and
     * writing, so renaming it orphans any existing file.
     */
    private static final String FILE_NAME = "playerattributemanagement_advancements.json";
    /**
     * Pretty printing keeps the written file readable for hand edits; parsing does not depend on
     * it.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Created eagerly when the class loads; every caller of get shares this instance and its
     * single rewards map.
     */
    private static final AdvancementRewardConfig INSTANCE = new AdvancementRewardConfig();

    /**
     * Advancement id to (attribute id to amount). The map object is never replaced, only cleared
     * and refilled, so readFrom swaps in content without changing identity.
     */
    private final Map<ResourceLocation, Map<ResourceLocation, Double>> rewards = new HashMap<>();

    private AdvancementRewardConfig() {
    }

    /**
     * Returns the shared instance; its map stays empty until loadOrCreate has run.
     */
    public static AdvancementRewardConfig get() {
        return INSTANCE;
    }

    /**
     * When the file exists, its contents are used as they are and defaults are not merged in. When
     * it is absent, defaults replace whatever is in memory and are written out. An exception
     * thrown while building the defaults, for example from rewardMap, is not caught here and
     * propagates to the caller.
     */
    public void loadOrCreate() {
        Path path = configPath();
        if (Files.exists(path)) {
            readFrom(path);
        } else {
            rewards.clear();
            rewards.putAll(defaultRewards());
            writeTo(path);
        }
    }

    /**
     * Returns the stored inner map itself, not a copy, so caller changes go straight into the
     * config. An unknown advancement yields the immutable empty map. Keys must match the
     * advancement id exactly, because advancement ids, unlike attribute ids, are not normalized.
     */
    public Map<ResourceLocation, Double> getRewards(ResourceLocation advancementId) {
        return rewards.getOrDefault(advancementId, Collections.emptyMap());
    }

    /**
     * Builds the new content in a separate map and swaps it in only after the whole object has
     * been walked. A failure partway through therefore never leaves a half-filled mix. The catch
     * below clears the map instead, so a broken file yields no rewards at all rather than
     * defaults, and the file is not rewritten.
     */
    private void readFrom(Path path) {
        try (BufferedReader reader = Files.newBufferedReader(path)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            // A null root, as for an empty file, or a missing "advancements" member clears all
            // rewards without logging and leaves the file untouched.
            if (root == null || !root.has("advancements")) {
                rewards.clear();
                return;
            }

            // If "advancements" is present but not an object, this cast throws ClassCastException,
            // which the outer catch handles by clearing the rewards.
            JsonObject advObj = root.getAsJsonObject("advancements");
            Map<ResourceLocation, Map<ResourceLocation, Double>> newMap = new HashMap<>();
            advObj.entrySet().forEach(entry -> {
                // A null result from m_135820_ is treated as an unparsable id; only that
                // advancement is skipped and the rest still load.
                ResourceLocation advId = ResourceLocation.m_135820_(entry.getKey());
                if (advId == null) {
                    Playerattributemanagement.LOGGER.warn("Skipping invalid advancement ID {}",
                            entry.getKey());
                    return;
                }
                Map<ResourceLocation, Double> attrMap = new LinkedHashMap<>();
                JsonElement element = entry.getValue();
                // A non-object value, such as a number or array, is not rejected. The advancement
                // is still stored below with an empty attribute map, so it exists but grants
                // nothing.
                if (element.isJsonObject()) {
                    element.getAsJsonObject().entrySet().forEach(attrEntry -> {
                        ResourceLocation rawAttrId = ResourceLocation.m_135820_(attrEntry.getKey());
                        if (rawAttrId == null) {
                            Playerattributemanagement.LOGGER.warn("Advancement {} contains invalid attribute key {}",
                                    advId, attrEntry.getKey());
                            return;
                        }
                        // Normalizing before insertion means two file keys that map to the same
                        // canonical id collide, and the later entry in the file wins.
                        ResourceLocation attrId = AttributeIdMapper.normalize(rawAttrId);
                        try {
                            // getAsDouble throws for strings that are not numbers, nested objects
                            // and similar values. The broad catch drops just that one attribute
                            // and logs it, keeping the advancement's other attributes.
                            double amount = attrEntry.getValue().getAsDouble();
                            attrMap.put(attrId, amount);
                        } catch (Exception ex) {
                            Playerattributemanagement.LOGGER.warn("Advancement {} attribute {} has an unparsable value: {}",
                                    advId, attrId, attrEntry.getValue());
                        }
                    });
                }
                newMap.put(advId, attrMap);
            });
            rewards.clear();
            rewards.putAll(newMap);
        } catch (IOException | JsonParseException | ClassCastException e) {
            Playerattributemanagement.LOGGER.error("Failed to read advancement reward config; using empty defaults", e);
            rewards.clear();
        }
    }

    private void writeTo(Path path) {
        JsonObject root = new JsonObject();
        JsonObject advObj = new JsonObject();
        // Sorting advancements and attributes by their string form makes the file's order stable
        // whatever order the HashMap iterates in, so repeated writes of the same data give
        // identical files.
        Comparator<ResourceLocation> sorter = Comparator.comparing(ResourceLocation::toString);
        rewards.entrySet()
                .stream()
                .sorted(Map.Entry.comparingByKey(sorter))
                .forEach(entry -> {
                    JsonObject attrObj = new JsonObject();
                    entry.getValue().entrySet()
                            .stream()
                            .sorted(Map.Entry.comparingByKey(sorter))
                            .forEach(attr -> attrObj.addProperty(attr.getKey().toString(), attr.getValue()));
                    advObj.add(entry.getKey().toString(), attrObj);
                });
        root.add("advancements", advObj);

        try {
            // Creates the config directory when it is missing. Any IOException from this or from
            // the write is only logged, so the in-memory rewards stay usable even when the file
            // could not be saved.
            Files.createDirectories(path.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(path)) {
                GSON.toJson(root, writer);
            }
        } catch (IOException e) {
            Playerattributemanagement.LOGGER.error("Failed to write advancement reward config", e);
        }
    }

    private static Path configPath() {
        return FMLPaths.CONFIGDIR.get().resolve(FILE_NAME);
    }

    /**
     * Called only from loadOrCreate when no file exists. Amounts written here are base values;
     * addReward scales each by its difficulty before storing. A LinkedHashMap keeps declaration
     * order, though writeTo re-sorts anyway.
     */
    private static Map<ResourceLocation, Map<ResourceLocation, Double>> defaultRewards() {
        Map<ResourceLocation, Map<ResourceLocation, Double>> defaults = new LinkedHashMap<>();
        // ROOT has a multiplier of 0.0, so this grants 0.65 × 0.0 = 0.0 max health, and 0.0 is the
        // value written to the file.
        addReward(defaults, RewardDifficulty.ROOT, "story/root", "minecraft:generic.max_health", 0.65D);

        // EASY example: 0.05 × 0.9 = 0.045 reach is stored. Reach.KEY already has a namespace, so
        // mc leaves it unchanged.
        addReward(defaults, RewardDifficulty.EASY, "story/mine_stone",
                Reach.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.EASY, "story/upgrade_tools",
                Reach.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/smelt_iron",
                "minecraft:generic.max_health", 0.65D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/iron_tools",
                "minecraft:generic.attack_damage", 0.2D);
        // HARD example: max health 1.3 × 1.45 = 1.885 and knockback resistance 0.1 × 1.45 = 0.145.
        addReward(defaults, RewardDifficulty.HARD, "story/mine_diamond",
                "minecraft:generic.max_health", 1.3D,
                "minecraft:generic.knockback_resistance", 0.1D);
        // Both pairs use the same key, and rewardMap's put keeps only the later one, so the stored
        // gravity amount is 0.3 × 1.15 = 0.345.
        addReward(defaults, RewardDifficulty.STANDARD, "story/lava_bucket",
                Gravity.KEY, -0.05D, Gravity.KEY, 0.3D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/obtain_armor",
                "minecraft:generic.armor", 1.25D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/enchant_item",
                "minecraft:generic.luck", 0.2D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/form_obsidian",
                "minecraft:generic.knockback_resistance", 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "story/deflect_arrow",
                "minecraft:generic.attack_knockback", 0.05D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HEROIC, "story/shiny_gear",
                "minecraft:generic.armor", 2.5D,
                "minecraft:generic.armor_toughness", 1.35D);
        // Both pairs name max health, so only the later value survives: 0.75 × 1.45 = 1.0875.
        addReward(defaults, RewardDifficulty.HARD, "story/enter_the_nether",
                "minecraft:generic.max_health", 0.5D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "story/cure_zombie_villager",
                "minecraft:generic.luck", 0.3D);
        addReward(defaults, RewardDifficulty.STANDARD, "story/follow_ender_eye",
                EntityReach.KEY, 0.1D,
                "minecraft:generic.movement_speed", 0.01D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HEROIC, "story/enter_the_end",
                "minecraft:generic.max_health", 1.6D,
                "minecraft:generic.luck", 0.2D);

        // Scaled at EASY rather than ROOT, so this root gives non-zero amounts: 0.01 × 0.9 = 0.009
        // speed and 0.75 × 0.9 = 0.675 max health.
        addReward(defaults, RewardDifficulty.EASY, "adventure/root",
                "minecraft:generic.movement_speed", 0.01D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/sleep_in_bed",
                "minecraft:generic.max_health", 0.39D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/trade",
                "minecraft:generic.luck", 0.2D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/trade_at_world_height",
                "minecraft:generic.luck", 0.2D,
                Reach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/shoot_arrow",
                "minecraft:generic.attack_knockback", 0.05D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/throw_trident",
                "minecraft:generic.attack_damage", 0.1D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/very_very_frightening",
                "minecraft:generic.knockback_resistance", 0.05D,
                "minecraft:generic.attack_damage", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/summon_iron_golem",
                "minecraft:generic.max_health", 0.39D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/sniper_duel",
                EntityReach.KEY, 0.2D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/totem_of_undying",
                "minecraft:generic.max_health", 0.4D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/ol_betsy",
                "minecraft:generic.attack_speed", 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/whos_the_pillager_now",
                "minecraft:generic.attack_damage", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/two_birds_one_arrow",
                "minecraft:generic.attack_knockback", 0.05D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "adventure/arbalistic",
                "minecraft:generic.attack_damage", 0.2D,
                "minecraft:generic.attack_speed", 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/voluntary_exile",
                "minecraft:generic.max_health", 0.48D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/hero_of_the_village",
                "minecraft:generic.max_health", 0.8D,
                "minecraft:generic.max_health", 0.3D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/honey_block_slide",
                "minecraft:generic.movement_speed", 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/bullseye",
                EntityReach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/walk_on_powder_snow_with_leather_boots",
                Gravity.KEY, 0.5D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/lightning_rod_with_villager_no_fire",
                "minecraft:generic.knockback_resistance", 0.05D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/spyglass_at_parrot",
                EntityReach.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/spyglass_at_ghast",
                EntityReach.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/play_jukebox_in_meadows",
                "minecraft:generic.luck", 0.1D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/spyglass_at_dragon",
                EntityReach.KEY, 0.05D);
        // Gravity is given twice and the later pair wins: −0.05 × 1.45 = −0.0725 is stored.
        // Negative amounts go through scaling and rounding just like positive ones.
        addReward(defaults, RewardDifficulty.HARD, "adventure/fall_from_world_height",
                Gravity.KEY, 1D, Gravity.KEY, -0.05D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/kill_mob_near_sculk_catalyst",
                "minecraft:generic.attack_damage", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/avoid_vibration",
                "minecraft:generic.movement_speed", 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/salvage_sherd",
                Reach.KEY, 0.03D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/craft_decorated_pot_using_only_sherds",
                "minecraft:generic.luck", 0.1D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/trim_with_any_armor_pattern",
                "minecraft:generic.armor", 0.5D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/trim_with_all_exclusive_armor_patterns",
                "minecraft:generic.armor_toughness", 0.57D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/read_power_of_chiseled_bookshelf",
                Reach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/brush_armadillo",
                "minecraft:generic.armor", 0.36D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/minecraft_trials_edition",
                "minecraft:generic.max_health", 0.39D);
        addReward(defaults, RewardDifficulty.STANDARD, "adventure/lighten_up",
                Gravity.KEY, -0.05D,
                "minecraft:generic.luck", 0.1D);
        addReward(defaults, RewardDifficulty.HARD, "adventure/under_lock_and_key",
                EntityReach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/revaulting",
                "minecraft:generic.max_health", 0.4D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/blowback",
                "minecraft:generic.knockback_resistance", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/crafters_crafting_crafters",
                Reach.KEY, 0.04D);
        addReward(defaults, RewardDifficulty.HEROIC, "adventure/who_needs_rockets",
                Gravity.KEY, 0.7D,
                Gravity.KEY, -0.005D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "adventure/overoverkill",
                "minecraft:generic.attack_damage", 0.3D,
                "minecraft:generic.attack_knockback", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.EASY, "adventure/kill_a_mob",
                "minecraft:generic.attack_damage", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        // LEGENDARY example: attack damage 0.3 × 2.75 = 0.825 and max health 0.8 × 2.75 = 2.2.
        addReward(defaults, RewardDifficulty.LEGENDARY, "adventure/kill_all_mobs",
                "minecraft:generic.attack_damage", 0.3D,
                "minecraft:generic.max_health", 0.8D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "adventure/adventuring_time",
                "minecraft:generic.movement_speed", 0.03D,
                "minecraft:generic.luck", 0.2D,
                "minecraft:generic.max_health", 0.75D);

        // At ROOT the luck amount becomes 0.2 × 0.0 = 0.0.
        addReward(defaults, RewardDifficulty.ROOT, "husbandry/root",
                "minecraft:generic.luck", 0.2D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/plant_seed",
                Reach.KEY, 0.03D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/breed_an_animal",
                "minecraft:generic.max_health", 0.26D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "husbandry/balanced_diet",
                "minecraft:generic.max_health", 0.65D);
        // The repeated reach key collapses to one entry, 0.05 × 1.8 = 0.09, next to max health
        // 0.75 × 1.8 = 1.35.
        addReward(defaults, RewardDifficulty.HEROIC, "husbandry/obtain_netherite_hoe",
                Reach.KEY, 0.05D,
                Reach.KEY, 0.05D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/tame_an_animal",
                "minecraft:generic.luck", 0.1D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/fishy_business",
                SwimSpeed.KEY, 0.05D);
        // Swim speed becomes 1 × 1.15 = 1.15 and max health 0.75 × 1.15 = 0.8625.
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/tactical_fishing",
                SwimSpeed.KEY, 1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/axolotl_in_a_bucket",
                SwimSpeed.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "husbandry/kill_axolotl_target",
                "minecraft:generic.attack_damage", 0.1D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "husbandry/complete_catalogue",
                "minecraft:generic.luck", 0.3D);
        addReward(defaults, RewardDifficulty.HEROIC, "husbandry/whole_pack",
                "minecraft:generic.attack_damage", 0.2D,
                "minecraft:generic.attack_speed", 0.05D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/safely_harvest_honey",
                "minecraft:generic.max_health", 0.2D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/wax_on",
                "minecraft:generic.armor", 0.36D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/wax_off",
                EntityReach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/tadpole_in_a_bucket",
                SwimSpeed.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "husbandry/leash_all_frog_variants",
                "minecraft:horse.jump_strength", 0.02D);
        addReward(defaults, RewardDifficulty.HEROIC, "husbandry/froglights",
                "minecraft:generic.luck", 0.2D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/silk_touch_nest",
                Reach.KEY, 0.04D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/ride_a_boat_with_a_goat",
                StepHeight.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/make_a_sign_glow",
                EntityReach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/allay_deliver_item_to_player",
                "minecraft:generic.luck", 0.2D);
        addReward(defaults, RewardDifficulty.HARD, "husbandry/allay_deliver_cake_to_note_block",
                "minecraft:generic.luck", 0.1D,
                "minecraft:generic.movement_speed", 0.02D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/obtain_sniffer_egg",
                Reach.KEY, 0.04D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/feed_snifflet",
                "minecraft:generic.movement_speed", 0.01D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/plant_any_sniffer_seed",
                Reach.KEY, 0.03D,
                "minecraft:generic.luck", 0.1D);
        addReward(defaults, RewardDifficulty.EASY, "husbandry/remove_wolf_armor",
                "minecraft:generic.attack_speed", 0.05D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.STANDARD, "husbandry/repair_wolf_armor",
                "minecraft:generic.armor", 0.5D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "husbandry/bred_all_animals",
                "minecraft:generic.max_health", 0.65D,
                "minecraft:generic.luck", 0.4D);

        // Max health appears twice and the later value wins, giving 0.75 × 1.45 = 1.0875.
        addReward(defaults, RewardDifficulty.HARD, "nether/root",
                "minecraft:generic.max_health", 0.5D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "nether/return_to_sender",
                "minecraft:generic.knockback_resistance", 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "nether/find_fortress",
                "minecraft:generic.armor", 1.25D,
                "minecraft:generic.max_health", 0.75D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/fast_travel",
                "minecraft:generic.movement_speed", 0.02D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "nether/uneasy_alliance",
                "minecraft:generic.attack_damage", 0.2D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "nether/get_wither_skull",
                "minecraft:generic.max_health", 0.65D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/summon_wither",
                "minecraft:generic.max_health", 1.6D,
                "minecraft:generic.knockback_resistance", 0.05D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/obtain_blaze_rod",
                "minecraft:generic.max_health", 0.4D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/create_beacon",
                "minecraft:generic.luck", 0.3D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "nether/create_full_beacon",
                "minecraft:generic.max_health", 1.3D,
                "minecraft:generic.max_health", 0.5D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/brew_potion",
                "minecraft:generic.luck", 0.1D);
        // LEGENDARY scaling gives 2.4 × 2.75 = 6.6 max health.
        addReward(defaults, RewardDifficulty.LEGENDARY, "nether/all_potions",
                "minecraft:generic.max_health", 2.4D);
        // Scaled to 4.4 × 2.75 = 12.1 max health and 1.5 × 2.75 = 4.125 attack damage.
        addReward(defaults, RewardDifficulty.LEGENDARY, "nether/all_effects",
                "minecraft:generic.max_health", 4.4D,
                "minecraft:generic.attack_damage", 1.5D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/obtain_ancient_debris",
                "minecraft:generic.armor_toughness", 0.76D);
        addReward(defaults, RewardDifficulty.LEGENDARY, "nether/netherite_armor",
                "minecraft:generic.armor", 2.5D,
                "minecraft:generic.armor_toughness", 1.08D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/use_lodestone",
                Reach.KEY, 0.1D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/obtain_crying_obsidian",
                "minecraft:generic.max_health", 0.3D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/charge_respawn_anchor",
                "minecraft:generic.max_health", 0.3D);
        addReward(defaults, RewardDifficulty.STANDARD, "nether/ride_strider",
                StepHeight.KEY, 0.05D);
        addReward(defaults, RewardDifficulty.HARD, "nether/ride_strider_in_overworld_lava",
                "minecraft:generic.movement_speed", 0.02D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/explore_nether",
                "minecraft:generic.movement_speed", 0.03D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "nether/find_bastion",
                "minecraft:generic.luck", 0.2D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.HEROIC, "nether/loot_bastion",
                "minecraft:generic.max_health", 0.8D,
                "minecraft:generic.armor", 0.7D,
                "minecraft:generic.armor_toughness", 0.45D);
        addReward(defaults, RewardDifficulty.EASY, "nether/distract_piglin",
                "minecraft:generic.luck", 0.1D);

        // At HARD this stores 0.8 × 1.45 = 1.16 max health.
        addReward(defaults, RewardDifficulty.HARD, "end/root",
                "minecraft:generic.max_health", 0.8D);
        addReward(defaults, RewardDifficulty.HEROIC, "end/kill_dragon",
                "minecraft:generic.attack_damage", 0.5D,
                "minecraft:generic.luck", 0.3D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "end/enter_end_gateway",
                "minecraft:generic.movement_speed", 0.02D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "end/respawn_dragon",
                "minecraft:generic.max_health", 0.65D,
                "minecraft:generic.max_health", 0.5D);
        addReward(defaults, RewardDifficulty.HARD, "end/find_end_city",
                Reach.KEY, 0.2D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HARD, "end/dragon_breath",
                "minecraft:generic.max_health", 0.3D);
        // The two gravity pairs reduce to the later one, −0.05 × 1.8 = −0.09, alongside 1.35 max
        // health.
        addReward(defaults, RewardDifficulty.HEROIC, "end/levitate",
                Gravity.KEY, 1D, Gravity.KEY, -0.05D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "end/elytra",
                "minecraft:generic.movement_speed", 0.03D,
                Gravity.KEY, -0.005D,
                "minecraft:generic.max_health", 0.75D);
        addReward(defaults, RewardDifficulty.HEROIC, "end/dragon_egg",
                "minecraft:generic.luck", 0.3D);
        return defaults;
    }

    /**
     * The varargs alternate attribute id strings and numbers. A later call for the same
     * advancement id would replace the earlier entry in defaults.
     */
    private static void addReward(
            Map<ResourceLocation, Map<ResourceLocation, Double>> defaults,
            RewardDifficulty difficulty,
            String advancementId,
            Object... attrPairs) {
        defaults.put(mc(advancementId), rewardMap(difficulty, attrPairs));
    }

    /**
     * Checks the pair count first, then each pair's types, and throws IllegalArgumentException on
     * any mismatch. Inside loadOrCreate this propagates out rather than being logged. Each value
     * is scaled, then rounded. A repeated key, including two spellings that normalize to the same
     * id, keeps only the last value because put overwrites.
     */
    private static Map<ResourceLocation, Double> rewardMap(RewardDifficulty difficulty, Object... attrPairs) {
        if (attrPairs.length % 2 != 0) {
            throw new IllegalArgumentException("Attribute rewards must be specified as key/value pairs.");
        }
        Map<ResourceLocation, Double> values = new LinkedHashMap<>();
        for (int i = 0; i < attrPairs.length; i += 2) {
            Object key = attrPairs[i];
            Object value = attrPairs[i + 1];
            if (!(key instanceof String attrId)) {
                throw new IllegalArgumentException("Attribute ID entries must be strings.");
            }
            if (!(value instanceof Number number)) {
                throw new IllegalArgumentException("Attribute reward values must be numeric.");
            }
            // mc adds the default namespace where needed; normalize then maps the id to the
            // canonical form that readFrom also produces, so the defaults and file-loaded data use
            // the same keys.
            ResourceLocation canonical = AttributeIdMapper.normalize(mc(attrId));
            values.put(canonical, roundAmount(difficulty.scale(number.doubleValue())));
        }
        return values;
    }

    /**
     * An id with no colon gets the "minecraft:" namespace, so "story/root" becomes
     * "minecraft:story/root", while "forge:reach_distance" passes through unchanged. A null parse
     * result is turned into an exception here, which makes invalid built-in ids fail loudly.
     */
    private static ResourceLocation mc(String id) {
        String full = id.indexOf(':') >= 0 ? id : "minecraft:" + id;
        ResourceLocation parsed = ResourceLocation.m_135820_(full);
        if (parsed == null) {
            throw new IllegalArgumentException("Invalid resource id: " + id);
        }
        return parsed;
    }

    /**
     * Multipliers applied to base default amounts only; values loaded from the file are used
     * exactly as written. ROOT zeroes every amount, and the others run from 0.9 up to 2.75.
     */
    private enum RewardDifficulty {
        ROOT(0.0D),
        EASY(0.9D),
        STANDARD(1.15D),
        HARD(1.45D),
        HEROIC(1.8D),
        LEGENDARY(2.75D);

        private final double multiplier;

        RewardDifficulty(double multiplier) {
            this.multiplier = multiplier;
        }

        /**
         * Plain multiplication with no clamping, so negative base values stay negative: −0.05 at
         * STANDARD gives −0.0575.
         */
        double scale(double value) {
            return value * multiplier;
        }
    }

    /**
     * Rounds to four decimal places, with halves rounded up by Math.round. A product such as 0.1 ×
     * 1.15 may carry floating-point noise in its last digits; this stores 0.115. Results within
     * 1e-9 of zero come back as 0.0.
     */
    private static double roundAmount(double value) {
        double scaled = Math.round(value * 10_000D) / 10_000D;
        return Math.abs(scaled) < 1.0E-9D ? 0.0D : scaled;
    }

    /**
     * These holder classes give the non-vanilla attribute ids used in the defaults. Each already
     * has a namespace, so mc keeps it as is, but it still passes through
     * AttributeIdMapper.normalize, so the key stored and written may differ from the string here.
     */
    private static final class Reach {
        private static final String KEY = "forge:reach_distance";
    }

    private static final class EntityReach {
        private static final String KEY = "forge:entity_reach";
    }

    private static final class Gravity {
        private static final String KEY = "forge:entity_gravity";
    }

    private static final class StepHeight {
        private static final String KEY = "forge:step_height_addition";
    }

    private static final class SwimSpeed {
        private static final String KEY = "forge:swim_speed";
    }
}

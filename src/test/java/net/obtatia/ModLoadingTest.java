/*
 * Loads the mod once, then checks that its registries, configs, attributes, renderers, spawn
 * rules, data files, items, creative tab, lang file and sounds all agree. TYPES and ITEMS fix the
 * six entity types and nine items in an order the tests rely on: the first six items are spawn
 * eggs paired by index with TYPES, and ITEMS must match the tab's order exactly. The helpers
 * filter registry keys to the rotted namespace, read classpath text and ask the placement rule
 * about POS. The tests share the loaded registries and config, so any config change is wrapped in
 * TestWorld.with, which restores the value afterwards.
 */
package net.obtatia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.*;
import net.obtatia.config.RottedConfig;
import net.obtatia.registry.*;
import org.junit.jupiter.api.Test;

class ModLoadingTest {
    static {
        // Calling level() initialises TestWorld, whose static block loads the mod as a client;
        // static initialisers run in textual order, so this runs before TYPES and ITEMS are built.
        TestWorld.level(); // loads the mod
    }
    static final BlockPos POS = new BlockPos(0, 64, 0);
    static final List<RegistryObject<? extends EntityType<?>>> TYPES = List.of(EntityRegistry.MARINE, EntityRegistry.DOCTOR,
            EntityRegistry.FARMER, EntityRegistry.MINER, EntityRegistry.ADVENTURER, EntityRegistry.FLUSK);
    static final List<RegistryObject<Item>> ITEMS = List.of(ItemRegistry.MARINE_SPAWN_EGG, ItemRegistry.DOCTOR_SPAWN_EGG,
            ItemRegistry.FARMER_SPAWN_EGG, ItemRegistry.MINER_SPAWN_EGG, ItemRegistry.ADVENTURER_SPAWN_EGG, ItemRegistry.FLUSK_SPAWN_EGG,
            ItemRegistry.ROTTEN_BRAIN, ItemRegistry.FLUSK_VISCERA, ItemRegistry.VISCERIC_KNIFE);

    /**
     * Keeps only keys whose namespace is rotted: "rotted:marine" stays, "minecraft:poison" is
     * dropped, so vanilla entries added by other classes never change the counts.
     */
    static List<ResourceLocation> rotted(ForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals("rotted")).toList();
    }

    static String resource(String name) throws Exception {
        // The leading slash in a name makes it an absolute classpath path; a missing resource
        // fails the assertion with the name as its message.
        try (var in = ModLoadingTest.class.getResourceAsStream(name)) {
            assertNotNull(in, name);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static boolean spawns(EntityType<?> type, ServerLevel level) {
        return SpawnPlacements.m_217074_(type, level, MobSpawnType.NATURAL, POS, level.random);
    }

    /** Registries, configs and the mod-bus subscribers after loading. */
    @Test
    void loadingRegistersEverything() {
        // These counts tie the registries to the lists: 6 equals TYPES, 9 equals ITEMS, and 3
        // equals the sounds checked in effectAndSounds.
        assertEquals(6, rotted(ForgeRegistries.ENTITY_TYPES).size());
        assertEquals(9, rotted(ForgeRegistries.ITEMS).size());
        assertEquals(3, rotted(ForgeRegistries.SOUND_EVENTS).size());
        // Checks that the effect is registered under rotted:contagion, not merely constructed.
        assertEquals(RottedMobEffects.CONTAGION.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("rotted:contagion")));
        assertNotNull(CreativeTabRegistry.ITEM.get());
        var configs = ModLoadingContext.get().configs;
        // assertSame requires the very spec objects: SERVER_SPEC registered as the server config
        // and DATAGEN_SPEC as the common one.
        assertSame(RottedConfig.SERVER_SPEC, configs.get(ModConfig.Type.SERVER));
        assertSame(RottedConfig.DATAGEN_SPEC, configs.get(ModConfig.Type.COMMON));
        for (var type : TYPES) {
            assertTrue(DefaultAttributes.SUPPLIERS.containsKey(type.get()), type.getId() + " attributes");
            // A renderer exists only because the loader ran with Dist.CLIENT.
            assertNotNull(ModLoader.RENDERERS.get(type.get()), type.getId() + " renderer");
        }
    }

    /** Every default id resolves and chances lie in 0..1. */
    @Test
    void defaultConfigResolves() {
        var s = RottedConfig.SERVER;
        Stream.concat(s.harming_potions.get().stream(), s.buffing_potions.get().stream())
                .forEach(id -> assertNotNull(ForgeRegistries.POTIONS.getValue(new ResourceLocation(id)), id));
        var d = RottedConfig.DATAGEN;
        Stream.of(d.adventurer_helmet, d.adventurer_chestplate, d.adventurer_main_hand).flatMap(v -> v.get().stream()).forEach(e -> {
            // Entries take the form "item|percent"; the pipe is escaped because split takes a
            // regex, so "minecraft:iron_helmet|25" gives the id and 25, while an entry with no
            // pipe throws and fails the test.
            String[] parts = e.split("\\|");
            assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(parts[0])), e);
            int pc = Integer.parseInt(parts[1]);
            assertTrue(pc >= 0 && pc <= 100, e);
        });
        // These chances are fractions in 0..1, unlike the 0..100 percentages above.
        for (double c : new double[] { s.rotted_zombie_contagion_hit_chance.get(), s.vanilla_zombie_contagion_hit_chance.get(), s.past_loot_chance.get() })
            assertTrue(c >= 0 && c <= 1);
    }

    /** Each mob's max health and attack damage come from the config. */
    @Test
    void attributesFollowConfig() {
        var values = RottedConfig.SERVER_SPEC.getValues();
        var level = TestWorld.level();
        for (var type : TYPES) {
            LivingEntity mob = (LivingEntity) TestWorld.spawn(level, type.get(), 0, 0, 0);
            // Builds the config key from the id's path: rotted:marine gives
            // "attributes.marine_health" and "attributes.marine_damage"; the Double cast needs
            // those values to be doubles.
            String p = "attributes." + type.getId().m_135815_();
            assertEquals((Double) values.get(p + "_health").get(), mob.m_21233_(), 1e-6, p);
            assertEquals((Double) values.get(p + "_damage").get(), mob.m_21133_(Attributes.f_22281_), 1e-6, p);
        }
    }

    /** The spawn rule waits for day `days` and non-peaceful; the biome modifier adds the six. */
    @Test
    void spawnRuleAndBiomeModifier() throws Exception {
        var level = TestWorld.level();
        // A day lasts 24000 ticks, so with days = 3 spawning opens at tick 72000; tick 71999 must
        // still refuse.
        long start = 24000L * RottedConfig.SERVER.days.get();
        for (var type : TYPES) {
            level.dayTime = start - 1;
            assertFalse(spawns(type.get(), level), type.getId() + " early");
            level.dayTime = start;
            assertTrue(spawns(type.get(), level), type.getId() + " after");
        }
        EntityType<?> marine = EntityRegistry.MARINE.get();
        // dayTime is still at start from the loop, so only the peaceful difficulty can block this
        // spawn.
        level.difficulty = Difficulty.PEACEFUL;
        assertFalse(spawns(marine, level));
        level.difficulty = Difficulty.NORMAL;
        level.dayTime = 0;
        // With spawn set to false the marine may spawn at tick 0, so the day wait applies only
        // while spawn is true; the value is restored afterwards.
        TestWorld.with(RottedConfig.SERVER.spawn, false, () -> assertTrue(spawns(marine, level)));
        StringBuilder json = new StringBuilder();
        // The path is relative, so the test must run from the project root; every modifier file is
        // joined into one string.
        try (var files = Files.list(Path.of("src/main/resources/data/rotted/forge/biome_modifier"))) {
            for (Path f : files.toList()) json.append(Files.readString(f));
        }
        assertTrue(json.toString().contains("\"forge:add_spawns\""));
        // A plain text search, not JSON parsing: each type's id must appear quoted, as in
        // "rotted:marine".
        for (var type : TYPES) assertTrue(json.toString().contains("\"rotted:" + type.getId().m_135815_() + "\""), type.getId().toString());
    }

    /** Brain effects, knife poison at half health and repair, spawn eggs. */
    @Test
    void items() {
        var level = TestWorld.level();
        Player player = new Player(level, "eater");
        Item brain = ItemRegistry.ROTTEN_BRAIN.get();
        brain.m_5922_(new ItemStack(brain), level, player);
        // After the brain is used up, the player must have both poison and nausea.
        assertTrue(player.m_21023_(MobEffects.f_19614_) && player.m_21023_(MobEffects.f_19604_));

        Item knife = ItemRegistry.VISCERIC_KNIFE.get();
        LivingEntity attacker = TestWorld.spawn(level, EntityRegistry.FARMER.get(), 0, 0, 0);
        LivingEntity half = TestWorld.spawn(level, EntityRegistry.MARINE.get(), 0, 0, 0);
        LivingEntity above = TestWorld.spawn(level, EntityRegistry.MARINE.get(), 0, 0, 0);
        // One marine sits at exactly half its max health and the other a point above (max 20 gives
        // 10 and 11); poisoning the first and not the second shows that the threshold includes
        // exactly half.
        half.m_21153_(half.m_21233_() / 2);
        above.m_21153_(above.m_21233_() / 2 + 1);
        knife.m_7579_(new ItemStack(knife), half, attacker);
        knife.m_7579_(new ItemStack(knife), above, attacker);
        assertTrue(half.m_21023_(MobEffects.f_19614_));
        assertFalse(above.m_21023_(MobEffects.f_19614_));
        // Flusk viscera must be accepted as the knife's repair material, and the vanilla item
        // below must be refused.
        assertTrue(knife.m_6832_(new ItemStack(knife), new ItemStack(ItemRegistry.FLUSK_VISCERA.get())));
        assertFalse(knife.m_6832_(new ItemStack(knife), new ItemStack(Items.f_42583_)));

        // Relies on the first six ITEMS being the eggs in TYPES order; each egg must give its type
        // for a null tag.
        for (int i = 0; i < 6; i++) assertSame(TYPES.get(i).get(), ((SpawnEggItem) ITEMS.get(i).get()).m_43228_(null));
    }

    /** Tab contents in code order, lang entries for the tab, items, entities and effect. */
    @Test
    void creativeTabAndLang() throws Exception {
        var tab = CreativeTabRegistry.ITEM.get();
        // Compares the tab's display items with ITEMS in order, so reordering either one fails the
        // test.
        assertEquals(ITEMS.stream().map(RegistryObject::get).toList(), tab.m_261235_().stream().map(ItemStack::m_41720_).toList());
        String lang = resource("/assets/rotted/lang/en_us.json");
        // The tab title's key text must appear quoted in en_us.json.
        assertTrue(lang.contains("\"" + tab.m_40786_().getString() + "\""));
        for (var k : rotted(ForgeRegistries.ITEMS)) assertTrue(lang.contains("\"item.rotted." + k.m_135815_() + "\""), k.toString());
        for (var k : rotted(ForgeRegistries.ENTITY_TYPES)) assertTrue(lang.contains("\"entity.rotted." + k.m_135815_() + "\""), k.toString());
        assertTrue(lang.contains("\"effect.rotted.contagion\""));
    }

    /** Contagion is harmful; the three sounds are registered and in sounds.json. */
    @Test
    void effectAndSounds() throws Exception {
        assertEquals(MobEffectCategory.HARMFUL, RottedMobEffects.CONTAGION.get().m_19483_());
        String sounds = resource("/assets/rotted/sounds.json");
        for (var s : List.of(SoundRegistry.ENTITY_ROTTED_ZOMBIE_AMBIENT, SoundRegistry.ENTITY_ROTTED_ZOMBIE_HURT, SoundRegistry.ENTITY_ROTTED_ZOMBIE_DEATH)) {
            // Each sound's registry key must be in the rotted namespace, and its path must appear
            // quoted in sounds.json.
            ResourceLocation id = ForgeRegistries.SOUND_EVENTS.getKey(s.get());
            assertEquals("rotted", id.m_135827_());
            assertTrue(sounds.contains("\"" + id.m_135815_() + "\""), id.toString());
        }
    }
}

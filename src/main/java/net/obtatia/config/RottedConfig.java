/*
 * Defines the mod's two Forge config specs in one static block. One is a server spec covering
 * spawning, contagion, vanilla zombie tweaks, doctor potions, loot and per-zombie health and
 * damage. The other holds the adventurer's equipment lists. Each holder class defines its values
 * on its own builder, and the spec is built only after the holder's constructor returns. Other
 * code reads settings through the static SERVER and DATAGEN holders, and Rotted registers the two
 * specs.
 */
package net.obtatia.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class RottedConfig {

    /**
     * Each value field in SERVER belongs to SERVER_SPEC, and each in DATAGEN belongs to
     * DATAGEN_SPEC, because each value was defined on the builder that built that spec.
     */
    public static final Server SERVER;
    public static final ForgeConfigSpec SERVER_SPEC;
    public static final Datagen DATAGEN;
    public static final ForgeConfigSpec DATAGEN_SPEC;

    static {
        // The order matters: build() is only called after the holder has defined its entries, and
        // a spec built before that would lack them.
        ForgeConfigSpec.Builder serverBuilder = new ForgeConfigSpec.Builder();
        SERVER = new Server(serverBuilder);
        SERVER_SPEC = serverBuilder.build();
        // A second builder keeps the adventurer lists out of the server spec, so they end up in
        // their own file under the COMMON type.
        ForgeConfigSpec.Builder datagenBuilder = new ForgeConfigSpec.Builder();
        DATAGEN = new Datagen(datagenBuilder);
        DATAGEN_SPEC = datagenBuilder.build();
    }

    /**
     * Registered as the SERVER config.
     */
    public static class Server {
        /**
         * Every push below names a section, so entries sit at paths such as spawning.days or
         * contagion.rotted_zombie_contagion_hit_chance.
         */
        public final ForgeConfigSpec.BooleanValue spawn;
        public final ForgeConfigSpec.IntValue days;

        public final ForgeConfigSpec.BooleanValue rotted_zombie_contagion_effect;
        public final ForgeConfigSpec.DoubleValue rotted_zombie_contagion_hit_chance;
        /**
         * The key string keeps its doubled underscore, and changing it would change which entry is
         * read from existing config files.
         */
        public final ForgeConfigSpec.BooleanValue vanilla_zombie__contagion_effect;
        public final ForgeConfigSpec.DoubleValue vanilla_zombie_contagion_hit_chance;
        public final ForgeConfigSpec.BooleanValue adventurer_assimilation;
        public final ForgeConfigSpec.BooleanValue villager_assimilation;

        public final ForgeConfigSpec.BooleanValue vanilla_zombie_leaps;
        public final ForgeConfigSpec.BooleanValue vanilla_zombie_decreased_attack_range;

        public final ForgeConfigSpec.BooleanValue use_potions;
        /**
         * Both meters are counted in ticks and cannot go below 1; with the default of 100, buffing
         * throws come at most every 5 seconds at 20 ticks per second.
         */
        public final ForgeConfigSpec.IntValue buff_potion_meter;
        public final ForgeConfigSpec.IntValue at_potion_meter;
        /**
         * defineList returns a list typed List<? extends String>, so readers get strings that
         * still have to be turned into potion ids.
         */
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> harming_potions;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> buffing_potions;

        public final ForgeConfigSpec.BooleanValue past_loot;
        public final ForgeConfigSpec.DoubleValue past_loot_chance;

        public final ForgeConfigSpec.DoubleValue marine_health;
        public final ForgeConfigSpec.DoubleValue marine_damage;
        public final ForgeConfigSpec.DoubleValue doctor_health;
        public final ForgeConfigSpec.DoubleValue doctor_damage;
        public final ForgeConfigSpec.DoubleValue farmer_health;
        public final ForgeConfigSpec.DoubleValue farmer_damage;
        public final ForgeConfigSpec.DoubleValue miner_health;
        public final ForgeConfigSpec.DoubleValue miner_damage;
        public final ForgeConfigSpec.DoubleValue adventurer_health;
        public final ForgeConfigSpec.DoubleValue adventurer_damage;
        public final ForgeConfigSpec.DoubleValue flusk_health;
        public final ForgeConfigSpec.DoubleValue flusk_damage;

        /**
         * Each push is closed by a pop before the next one, so all six sections sit side by side
         * at the top level; a missing pop would nest every later section inside the previous one.
         */
        Server(ForgeConfigSpec.Builder builder) {
            builder.push("spawning");
            spawn = builder.comment("Hold back rotted zombie spawns until 'days' days have passed")
                    .define("spawn", true);
            // At 24000 ticks a day, the default of 3 days is 72000 ticks, and the range check
            // accepts whole days from 0 to 1000.
            days = builder.comment("Days (24000 ticks each) before rotted zombies spawn")
                    .defineInRange("days", 3, 0, 1000);
            builder.pop();

            builder.push("contagion");
            rotted_zombie_contagion_effect = builder.comment("Rotted zombie hits can give contagion")
                    .define("rotted_zombie_contagion_effect", true);
            // A chance of 0.25 means that, on average, one hit in four passes; values outside 0.0
            // to 1.0 fail the range check.
            rotted_zombie_contagion_hit_chance = builder.comment("Chance (0-1) that a rotted zombie hit gives contagion")
                    .defineInRange("rotted_zombie_contagion_hit_chance", 0.25, 0.0, 1.0);
            vanilla_zombie__contagion_effect = builder.comment("Vanilla zombie hits can give contagion")
                    .define("vanilla_zombie__contagion_effect", true);
            vanilla_zombie_contagion_hit_chance = builder.comment("Chance (0-1) that a vanilla zombie hit gives contagion")
                    .defineInRange("vanilla_zombie_contagion_hit_chance", 0.1, 0.0, 1.0);
            adventurer_assimilation = builder.comment("Players dying with contagion rise as adventurers")
                    .define("adventurer_assimilation", true);
            villager_assimilation = builder.comment("Villagers dying with contagion rise as zombie villagers")
                    .define("villager_assimilation", true);
            builder.pop();

            builder.push("vanilla_zombies");
            vanilla_zombie_leaps = builder.comment("Vanilla zombies leap at their target")
                    .define("vanilla_zombie_leaps", true);
            vanilla_zombie_decreased_attack_range = builder.comment("Vanilla zombies get a shorter melee reach")
                    .define("vanilla_zombie_decreased_attack_range", true);
            builder.pop();

            builder.push("doctor");
            use_potions = builder.comment("Doctors throw and drink potions")
                    .define("use_potions", true);
            buff_potion_meter = builder.comment("Ticks between a doctor's buffing throws")
                    .defineInRange("buff_potion_meter", 100, 1, 12000);
            at_potion_meter = builder.comment("Ticks between a doctor's attack throws")
                    .defineInRange("at_potion_meter", 60, 1, 12000);
            // The element check o -> o instanceof String only confirms that an entry is a string,
            // not that it names a potion.
            harming_potions = builder.comment("Potion ids thrown at targets 4 or more blocks away")
                    .defineList("harming_potions", List.of("minecraft:harming", "minecraft:poison", "minecraft:slowness", "minecraft:weakness"), o -> o instanceof String);
            buffing_potions = builder.comment("Potion ids thrown at nearby allies")
                    .defineList("buffing_potions", List.of("minecraft:strength", "minecraft:swiftness", "minecraft:regeneration"), o -> o instanceof String);
            builder.pop();

            builder.push("loot");
            past_loot = builder.comment("Farmers and miners may drop extra loot from their past life")
                    .define("past_loot", true);
            past_loot_chance = builder.comment("Chance (0-1) of each past loot roll")
                    .defineInRange("past_loot_chance", 0.1, 0.0, 1.0);
            builder.pop();

            // The comment is given before push, so it is attached to the attributes section itself
            // rather than to its first entry.
            builder.comment("Health and attack damage of each rotted zombie").push("attributes");
            // Every health value has a floor of 1.0 and every damage value a floor of 0.0, so a
            // zombie can be set to deal no damage but never to have zero max health.
            marine_health = builder.comment("Marine max health").defineInRange("marine_health", 30.0, 1.0, 1024.0);
            marine_damage = builder.comment("Marine attack damage").defineInRange("marine_damage", 4.0, 0.0, 2048.0);
            doctor_health = builder.comment("Doctor max health").defineInRange("doctor_health", 26.0, 1.0, 1024.0);
            doctor_damage = builder.comment("Doctor attack damage").defineInRange("doctor_damage", 3.0, 0.0, 2048.0);
            farmer_health = builder.comment("Farmer max health").defineInRange("farmer_health", 24.0, 1.0, 1024.0);
            farmer_damage = builder.comment("Farmer attack damage").defineInRange("farmer_damage", 4.0, 0.0, 2048.0);
            miner_health = builder.comment("Miner max health").defineInRange("miner_health", 28.0, 1.0, 1024.0);
            miner_damage = builder.comment("Miner attack damage").defineInRange("miner_damage", 5.0, 0.0, 2048.0);
            adventurer_health = builder.comment("Adventurer max health").defineInRange("adventurer_health", 30.0, 1.0, 1024.0);
            adventurer_damage = builder.comment("Adventurer attack damage").defineInRange("adventurer_damage", 5.0, 0.0, 2048.0);
            flusk_health = builder.comment("Flusk max health").defineInRange("flusk_health", 20.0, 1.0, 1024.0);
            flusk_damage = builder.comment("Flusk attack damage").defineInRange("flusk_damage", 3.0, 0.0, 2048.0);
            builder.pop();
        }
    }

    /**
     * Registered as the COMMON config: the adventurer's equipment rolls. Each entry is
     * "item id|percent"; the last entry that passes its roll wins.
     */
    public static class Datagen {
        /**
         * Each list holds "item id|percent" strings; for example, "minecraft:iron_helmet|10" pairs
         * that item with 10.
         */
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> adventurer_helmet;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> adventurer_chestplate;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> adventurer_main_hand;

        /**
         * These entries sit under the adventurer section of the COMMON spec, for example at
         * adventurer.adventurer_helmet.
         */
        Datagen(ForgeConfigSpec.Builder builder) {
            builder.push("adventurer");
            // The element check only requires strings, so an entry without the "|percent" part
            // still passes as valid config.
            adventurer_helmet = builder.comment("Helmets an adventurer may wear, as \"item id|percent\"")
                    .defineList("adventurer_helmet", List.of("minecraft:leather_helmet|40", "minecraft:chainmail_helmet|20", "minecraft:iron_helmet|10"), o -> o instanceof String);
            adventurer_chestplate = builder.comment("Chest pieces an adventurer may wear, as \"item id|percent\"")
                    .defineList("adventurer_chestplate", List.of("minecraft:leather_chestplate|40", "minecraft:chainmail_chestplate|20", "minecraft:iron_chestplate|10"), o -> o instanceof String);
            adventurer_main_hand = builder.comment("Weapons an adventurer may hold, as \"item id|percent\"")
                    .defineList("adventurer_main_hand", List.of("minecraft:wooden_sword|40", "minecraft:stone_sword|30", "minecraft:iron_sword|15", "minecraft:iron_axe|10"), o -> o instanceof String);
            builder.pop();
        }
    }
}

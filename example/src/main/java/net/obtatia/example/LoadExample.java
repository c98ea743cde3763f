// Example: does Forge's and Minecraft's part (through the stand-ins in stubs/) and no more.
package net.obtatia.example;

import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.obtatia.registry.EntityRegistry;

/**
 * Loads the mod as a client, prints which registry entries use the rotted namespace, and then
 * spawns one of each zombie type into a fresh ServerLevel to print its stats.
 */
public class LoadExample {
    public static void main(String[] args) {
        // Loads the mod as a client would: every subscriber, registry, attribute and renderer.
        ModLoader.load(Dist.CLIENT);
        // These print calls come after ModLoader.load, so they list whatever the mod's subscribers
        // added to the four registries during that load.
        print("entity types", ForgeRegistries.ENTITY_TYPES);
        print("items", ForgeRegistries.ITEMS);
        print("sounds", ForgeRegistries.SOUND_EVENTS);
        print("effects", ForgeRegistries.MOB_EFFECTS);

        ServerLevel level = new ServerLevel();
        // These are the same six types, in the same order, that Rotted.registerSpawnPlacements
        // gives spawn rules.
        for (EntityType<? extends Mob> type : java.util.List.of(EntityRegistry.MARINE.get(), EntityRegistry.DOCTOR.get(), EntityRegistry.FARMER.get(),
                EntityRegistry.MINER.get(), EntityRegistry.ADVENTURER.get(), EntityRegistry.FLUSK.get())) {
            Mob mob = type.m_20615_(level);
            // Each mob is passed through m_6518_ with NORMAL difficulty, the NATURAL spawn type
            // and null for the last two arguments, and only then added to the level by m_7967_.
            mob.m_6518_(level, new DifficultyInstance(Difficulty.NORMAL, 0, 0, 0), MobSpawnType.NATURAL, null, null);
            level.m_7967_(mob);
            // The main hand prints as "empty" when m_41619_ is true, and as the item's registry
            // key otherwise; the goal count is the size of f_21345_.m_148105_().
            System.out.printf("%s: max health %.1f, attack damage %.1f, main hand %s, %d goals%n", ForgeRegistries.ENTITY_TYPES.getKey(type),
                    mob.m_21233_(), mob.m_21133_(Attributes.f_22281_), mob.m_21205_().m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(mob.m_21205_().m_41720_()),
                    mob.f_21345_.m_148105_().size());
        }
    }

    private static void print(String what, IForgeRegistry<?> registry) {
        // Only ids whose m_135827_ equals "rotted" are kept, so entries from Minecraft or other
        // mods are left out of each list.
        System.out.println(what + " of rotted: " + registry.getKeys().stream().filter(id -> id.m_135827_().equals("rotted")).toList());
    }
}

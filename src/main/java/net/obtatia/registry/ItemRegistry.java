/*
 * Registers the mod's items on a Forge deferred register in the "rotted" namespace: a food item,
 * the flusk drop, the knife, and one spawn egg for each entity type in EntityRegistry. Each egg
 * gets the entity's RegistryObject as a supplier rather than a resolved EntityType, so the type is
 * looked up later, not when the item is built. Nothing is created until register(IEventBus)
 * attaches the deferred register to the mod event bus.
 */
package net.obtatia.registry;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obtatia.items.ViscericKnife;

public class ItemRegistry {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "rotted");

    /**
     * The food properties come from FoodRegistry.ROTTEN_BRAIN, passed to m_41489_. MobsTest counts
     * this item among the drops every rotted mob may give.
     */
    public static final RegistryObject<Item> ROTTEN_BRAIN = ITEMS.register("rotten_brain",
            () -> new Item(new Item.Properties().m_41489_(FoodRegistry.ROTTEN_BRAIN)));

    // Dropped by the flusk; also the visceric knife's repair material.
    public static final RegistryObject<Item> FLUSK_VISCERA = ITEMS.register("flusk_viscera",
            () -> new Item(new Item.Properties()));

    /**
     * The constructor reference serves as the supplier, so ViscericKnife must have a no-argument
     * constructor that sets up its own properties.
     */
    public static final RegistryObject<Item> VISCERIC_KNIFE = ITEMS.register("visceric_knife", ViscericKnife::new);

    // Spawn eggs: base colour, then spot colour.
    public static final RegistryObject<Item> MARINE_SPAWN_EGG = ITEMS.register("marine_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.MARINE, 0x2E4A62, 0x6B8F4E, new Item.Properties()));

    /**
     * Every egg passes the same second colour, 0x6B8F4E. Only the first colour differs from mob to
     * mob.
     */
    public static final RegistryObject<Item> DOCTOR_SPAWN_EGG = ITEMS.register("doctor_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.DOCTOR, 0xD8D8D0, 0x6B8F4E, new Item.Properties()));

    public static final RegistryObject<Item> FARMER_SPAWN_EGG = ITEMS.register("farmer_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.FARMER, 0x8A6A3A, 0x6B8F4E, new Item.Properties()));

    public static final RegistryObject<Item> MINER_SPAWN_EGG = ITEMS.register("miner_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.MINER, 0x4A4A4A, 0x6B8F4E, new Item.Properties()));

    public static final RegistryObject<Item> ADVENTURER_SPAWN_EGG = ITEMS.register("adventurer_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.ADVENTURER, 0x5A3A22, 0x6B8F4E, new Item.Properties()));

    public static final RegistryObject<Item> FLUSK_SPAWN_EGG = ITEMS.register("flusk_spawn_egg",
            () -> new ForgeSpawnEggItem(EntityRegistry.FLUSK, 0x7A2E2E, 0x6B8F4E, new Item.Properties()));

    /**
     * Attach this to the mod event bus once, alongside the other registries; until then the
     * RegistryObject fields above cannot be resolved.
     */
    public static void register(IEventBus eventBus){
        ITEMS.register(eventBus);
    }

}

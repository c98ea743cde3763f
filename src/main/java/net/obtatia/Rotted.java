/*
 * Sets up the rotted mod when Forge constructs it. The same mod event bus is handed to the five
 * registry classes, the two config specs from RottedConfig are registered, and a listener is added
 * so that, when Forge fires SpawnPlacementRegisterEvent, the six zombie types get ground spawn
 * rules.
 */
package net.obtatia;

import java.util.List;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.obtatia.config.RottedConfig;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.registry.CreativeTabRegistry;
import net.obtatia.registry.EntityRegistry;
import net.obtatia.registry.ItemRegistry;
import net.obtatia.registry.RottedMobEffects;
import net.obtatia.registry.SoundRegistry;

/**
 * Forge constructs this class to start the mod; everything is registered on the mod bus.
 */
@Mod("rotted")
public class Rotted {

    public Rotted() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        EntityRegistry.register(modEventBus);
        ItemRegistry.register(modEventBus);
        SoundRegistry.register(modEventBus);
        RottedMobEffects.register(modEventBus);
        CreativeTabRegistry.register(modEventBus);

        // Reading SERVER_SPEC and DATAGEN_SPEC here runs RottedConfig's static block, which builds
        // both specs; DATAGEN_SPEC goes in as the COMMON config.
        ModLoadingContext.get().registerConfig(ModConfig.Type.SERVER, RottedConfig.SERVER_SPEC);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, RottedConfig.DATAGEN_SPEC);

        // addListener takes the event type from the parameter type of registerSpawnPlacements, so
        // this listener only receives SpawnPlacementRegisterEvent.
        modEventBus.addListener(this::registerSpawnPlacements);
    }

    /**
     * The six rotted zombies spawn on the ground under checkMonsterRottedZombieRules.
     */
    private void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        for (EntityType<? extends RottedZombie> type : List.of(EntityRegistry.MARINE.get(), EntityRegistry.DOCTOR.get(), EntityRegistry.FARMER.get(),
                EntityRegistry.MINER.get(), EntityRegistry.ADVENTURER.get(), EntityRegistry.FLUSK.get())) {
            // The generic helper captures each EntityType<? extends RottedZombie> as
            // EntityType<T>, which lets the checkMonsterRottedZombieRules method reference
            // type-check for that one type.
            placeOnGround(event, type);
        }
    }

    private static <T extends RottedZombie> void placeOnGround(SpawnPlacementRegisterEvent event, EntityType<T> type) {
        // REPLACE makes this predicate take the place of any placement already registered for the
        // type, instead of being combined with it.
        event.register(type, SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                RottedZombie::checkMonsterRottedZombieRules, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}

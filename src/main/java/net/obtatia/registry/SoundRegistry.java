/*
 * Registers three sound events in the "rotted" namespace, each through registerSound, which uses
 * one id string both as the registry name and as the sound's location. Like the other registries,
 * the deferred register creates nothing until register(IEventBus) attaches it to the mod event
 * bus.
 */
package net.obtatia.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class SoundRegistry {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "rotted");

    // Shared by all six rotted zombies; each id needs an entry in assets/rotted/sounds.json.
    public static final RegistryObject<SoundEvent> ENTITY_ROTTED_ZOMBIE_AMBIENT = registerSound("entity.rotted_zombie.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_ROTTED_ZOMBIE_HURT = registerSound("entity.rotted_zombie.hurt");
    public static final RegistryObject<SoundEvent> ENTITY_ROTTED_ZOMBIE_DEATH = registerSound("entity.rotted_zombie.death");

    /**
     * The registry name and the location share the id: "entity.rotted_zombie.hurt" yields
     * rotted:entity.rotted_zombie.hurt for both. SoundEvent.m_262824_ is given only that location.
     */
    private static RegistryObject<SoundEvent> registerSound(String id) {
        return SOUND_EVENTS.register(id, () -> SoundEvent.m_262824_(new ResourceLocation("rotted", id)));
    }

    /**
     * Attach this to the mod event bus before any of the three RegistryObject fields is resolved.
     */
    public static void register(IEventBus eventBus){
        SOUND_EVENTS.register(eventBus);
    }

}

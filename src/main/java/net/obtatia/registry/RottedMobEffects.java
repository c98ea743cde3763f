/*
 * Registers the mod's single mob effect, contagion, in the "rotted" namespace on a deferred
 * register that register(IEventBus) attaches to the mod event bus. The tests apply it through
 * MobEffectInstance and read it back with m_21023_ on CONTAGION.get().
 */
package net.obtatia.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RottedMobEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "rotted");

    /**
     * Does nothing while it lasts; Zombification converts whoever dies carrying it.
     */
    public static final RegistryObject<MobEffect> CONTAGION = MOB_EFFECTS.register("contagion",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x4E6B2E) {});

    /**
     * Attach this to the mod event bus before CONTAGION.get() is called anywhere.
     */
    public static void register(IEventBus eventBus){
        MOB_EFFECTS.register(eventBus);
    }

}

// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
    public static final SoundEvent f_11875_ = register("entity.drowned.step");
    public static final SoundEvent f_11876_ = register("entity.drowned.swim");
    public static final SoundEvent f_12551_ = register("entity.witch.drink");
    public static final SoundEvent f_12553_ = register("entity.witch.throw");
    public static final SoundEvent f_12609_ = register("entity.zombie.infect");
    public static final SoundEvent f_12614_ = register("entity.zombie.step");

    /**
     * Minecraft registers these sounds straight into its built-in sound registry; this stub
     * registers them through ForgeRegistries.SOUND_EVENTS instead.
     */
    private static SoundEvent register(String id) {
        ResourceLocation location = new ResourceLocation(id);
        return ForgeRegistries.SOUND_EVENTS.register(location, SoundEvent.m_262824_(location));
    }
}

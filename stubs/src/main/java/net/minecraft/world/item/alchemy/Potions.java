// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The potions the mod names, and (by id only) those its default config names. */
public class Potions {
    public static final Potion f_43582_ = register("harming");
    public static final Potion f_43583_ = register("strong_harming");
    public static final Potion f_43587_ = register("regeneration");
    public static final Potion f_43610_ = register("fire_resistance");
    public static final Potion f_43611_ = register("long_fire_resistance");
    public static final Potion f_43623_ = register("healing");

    static {
        for (String id : new String[] { "poison", "slowness", "weakness", "strength", "swiftness" }) register(id);
    }

    private static Potion register(String id) {
        return ForgeRegistries.POTIONS.register(new ResourceLocation(id), new Potion());
    }
}

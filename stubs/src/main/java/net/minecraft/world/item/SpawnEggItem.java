// Stand-in for Minecraft 1.20.1 (not the real class): only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public class SpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    protected SpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, Properties properties) {
        super(properties);
        this.type = type;
    }

    /** The type that the egg spawns. */
    public EntityType<?> m_43228_(@Nullable CompoundTag tag) { return type.get(); }
}

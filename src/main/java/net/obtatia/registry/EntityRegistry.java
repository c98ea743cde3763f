/*
 * Declares the mod's six monster entity types on a Forge deferred register in the "rotted"
 * namespace. Each public field goes through the private register helper, which wraps the
 * EntityType builder in a supplier, so nothing is built when the class loads. The entries become
 * real registry entries only once register(IEventBus) has attached the deferred register to the
 * mod event bus. Only after that can the RegistryObject fields, which ItemRegistry's spawn eggs
 * also use, be resolved with get().
 */
package net.obtatia.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.obtatia.entity.categories.RottedZombie;
import net.obtatia.entity.custom.AdventurerEntity;
import net.obtatia.entity.custom.DoctorEntity;
import net.obtatia.entity.custom.FarmerEntity;
import net.obtatia.entity.custom.FluskEntity;
import net.obtatia.entity.custom.MarineEntity;
import net.obtatia.entity.custom.MinerEntity;

public class EntityRegistry {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "rotted");

    /**
     * Every RottedZombie adds itself here when constructed.
     */
    public static final List<RottedZombie> ZOMBIE_ENTITIES = new ArrayList<>();

    // All six are monsters with the zombie's hitbox.
    public static final RegistryObject<EntityType<MarineEntity>> MARINE = register("marine", MarineEntity::new);

    public static final RegistryObject<EntityType<DoctorEntity>> DOCTOR = register("doctor", DoctorEntity::new);

    public static final RegistryObject<EntityType<FarmerEntity>> FARMER = register("farmer", FarmerEntity::new);

    public static final RegistryObject<EntityType<MinerEntity>> MINER = register("miner", MinerEntity::new);

    public static final RegistryObject<EntityType<AdventurerEntity>> ADVENTURER = register("adventurer", AdventurerEntity::new);

    public static final RegistryObject<EntityType<FluskEntity>> FLUSK = register("flusk", FluskEntity::new);

    /**
     * The bound on T accepts only RottedZombie subclasses. The builder chain runs inside the
     * supplier at registry time. It passes 0.6 and 1.95 to m_20699_ and the full id string to
     * m_20712_: for example, name "marine" gives "rotted:marine".
     */
    private static <T extends RottedZombie> RegistryObject<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.m_20704_(factory, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                .m_20712_(new ResourceLocation("rotted", name).toString()));
    }

    /**
     * This overload of register is told apart from the private helper by its parameter type. Pass
     * it the mod event bus during mod construction, before any RegistryObject here is read.
     */
    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }

}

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
    public static final RegistryObject<EntityType<MarineEntity>> MARINE = ENTITY_TYPES.register("marine",
            () -> EntityType.Builder.m_20704_(MarineEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "marine").toString()));

    public static final RegistryObject<EntityType<DoctorEntity>> DOCTOR = ENTITY_TYPES.register("doctor",
            () -> EntityType.Builder.m_20704_(DoctorEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "doctor").toString()));

    public static final RegistryObject<EntityType<FarmerEntity>> FARMER = ENTITY_TYPES.register("farmer",
            () -> EntityType.Builder.m_20704_(FarmerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "farmer").toString()));

    public static final RegistryObject<EntityType<MinerEntity>> MINER = ENTITY_TYPES.register("miner",
            () -> EntityType.Builder.m_20704_(MinerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "miner").toString()));

    public static final RegistryObject<EntityType<AdventurerEntity>> ADVENTURER = ENTITY_TYPES.register("adventurer",
            () -> EntityType.Builder.m_20704_(AdventurerEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "adventurer").toString()));

    public static final RegistryObject<EntityType<FluskEntity>> FLUSK = ENTITY_TYPES.register("flusk",
            () -> EntityType.Builder.m_20704_(FluskEntity::new, MobCategory.MONSTER).m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation("rotted", "flusk").toString()));

    public static void register(IEventBus eventBus){
        ENTITY_TYPES.register(eventBus);
    }

}

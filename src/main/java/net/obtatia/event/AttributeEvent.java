/*
 * Registers attribute sets for six custom entity types when Forge fires
 * EntityAttributeCreationEvent. Each put pairs a registry entry with the result of that entity
 * class's createAttributes builder.
 */
package net.obtatia.event;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.obtatia.entity.custom.AdventurerEntity;
import net.obtatia.entity.custom.DoctorEntity;
import net.obtatia.entity.custom.FarmerEntity;
import net.obtatia.entity.custom.FluskEntity;
import net.obtatia.entity.custom.MarineEntity;
import net.obtatia.entity.custom.MinerEntity;
import net.obtatia.registry.EntityRegistry;

/**
 * The MOD bus is needed because this creation event is posted there; a type left out of the puts
 * gets no attributes from this handler.
 */
@Mod.EventBusSubscriber(modid = "rotted", bus = Mod.EventBusSubscriber.Bus.MOD)
public class AttributeEvent {

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event){
        event.put(EntityRegistry.MARINE.get(), MarineEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.DOCTOR.get(), DoctorEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.FARMER.get(), FarmerEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.MINER.get(), MinerEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.ADVENTURER.get(), AdventurerEntity.createAttributes().m_22265_());
        event.put(EntityRegistry.FLUSK.get(), FluskEntity.createAttributes().m_22265_());

    }
}

/*
 * Registers one renderer factory per custom entity type, on the client side of the mod event bus
 * for mod id "rotted". Forge finds the class through its annotation and calls registerRenderers
 * with the RegisterRenderers event. Each entity type is read from EntityRegistry through get(), so
 * those entries must be registered before this event fires.
 */
package net.obtatia.entity.client;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.obtatia.registry.EntityRegistry;

@Mod.EventBusSubscriber(modid = "rotted", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEventSubscriber {
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Each renderer is given as a constructor reference that takes the renderer context, so
        // Forge builds the renderer itself.
        event.registerEntityRenderer(EntityRegistry.MARINE.get(), MarineRenderer::new);
        event.registerEntityRenderer(EntityRegistry.DOCTOR.get(), DoctorRenderer::new);
        event.registerEntityRenderer(EntityRegistry.FARMER.get(), FarmerRenderer::new);
        event.registerEntityRenderer(EntityRegistry.MINER.get(), MinerRenderer::new);
        event.registerEntityRenderer(EntityRegistry.ADVENTURER.get(), AdventurerRenderer::new);
        event.registerEntityRenderer(EntityRegistry.FLUSK.get(), FluskRenderer::new);
    }
}

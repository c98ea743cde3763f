/*
 * Registers one creative tab under the "rotted" namespace through a Forge DeferredRegister. The
 * tab has a translated title, an icon built from ROTTEN_BRAIN and a fixed list of the mod's items.
 * Nothing is created until register hands TABS to an event bus, and until then ITEM cannot be
 * resolved.
 */
package net.obtatia.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class CreativeTabRegistry {

    public static final DeferredRegister<CreativeModeTab> TABS = DeferredRegister.create(Registries.f_279569_, "rotted");

    public static final RegistryObject<CreativeModeTab> ITEM = TABS.register("items", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("itemGroup.rotted.item"))
            .m_257737_(() -> new ItemStack(ItemRegistry.ROTTEN_BRAIN.get()))
            .m_257501_((enabledFeatures, entries) -> {
                entries.m_246326_(ItemRegistry.MARINE_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.DOCTOR_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.FARMER_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.MINER_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.ADVENTURER_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.FLUSK_SPAWN_EGG.get());
                entries.m_246326_(ItemRegistry.ROTTEN_BRAIN.get());
                entries.m_246326_(ItemRegistry.FLUSK_VISCERA.get());
                entries.m_246326_(ItemRegistry.VISCERIC_KNIFE.get());

            }).m_257652_()
    );



    public static void register(IEventBus eventBus){
        TABS.register(eventBus);
    }

}

// Stand-in for Forge 47 (not the real class): only what the mod calls.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Posted once on the mod bus; every DeferredRegister fills its entries then. */
public class RegisterEvent extends Event {
}

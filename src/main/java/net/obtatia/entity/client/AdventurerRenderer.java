/*
 * Draws adventurers through GeckoLib with a new AdventurerModel for each renderer instance, and
 * sets f_114477_ to 0.5 when it is created.
 */
package net.obtatia.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.AdventurerEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class AdventurerRenderer extends GeoEntityRenderer<AdventurerEntity> {
    public AdventurerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new AdventurerModel());
        this.f_114477_ = 0.5f;
    }
}

/*
 * Builds the GeckoLib renderer for MinerEntity around a new MinerModel, then sets the inherited
 * field f_114477_ to 0.5.
 */
package net.obtatia.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.MinerEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MinerRenderer extends GeoEntityRenderer<MinerEntity> {
    public MinerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new MinerModel());
        this.f_114477_ = 0.5f;
    }
}

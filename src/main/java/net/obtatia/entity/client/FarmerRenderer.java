/*
 * Builds the GeckoLib renderer for FarmerEntity around a new FarmerModel, then sets the inherited
 * field f_114477_ to 0.5.
 */
package net.obtatia.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.FarmerEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FarmerRenderer extends GeoEntityRenderer<FarmerEntity> {
    public FarmerRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new FarmerModel());
        this.f_114477_ = 0.5f;
    }
}

/*
 * Builds the GeckoLib renderer for FluskEntity around a new FluskModel, then sets the inherited
 * field f_114477_ to 0.5.
 */
package net.obtatia.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.FluskEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FluskRenderer extends GeoEntityRenderer<FluskEntity> {
    public FluskRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new FluskModel());
        this.f_114477_ = 0.5f;
    }
}

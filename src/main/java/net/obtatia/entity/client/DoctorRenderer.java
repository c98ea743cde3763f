/*
 * Builds the GeckoLib renderer for DoctorEntity around a new DoctorModel, then sets the inherited
 * field f_114477_ to 0.5.
 */
package net.obtatia.entity.client;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.DoctorEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DoctorRenderer extends GeoEntityRenderer<DoctorEntity> {
    public DoctorRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new DoctorModel());
        this.f_114477_ = 0.5f;
    }
}

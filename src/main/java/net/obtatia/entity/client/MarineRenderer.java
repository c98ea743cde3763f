/*
 * Draws MarineEntity through GeckoLib, pairing each renderer with its own MarineModel.
 */
package net.obtatia.entity.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.obtatia.entity.custom.MarineEntity;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MarineRenderer extends GeoEntityRenderer<MarineEntity> {
    public MarineRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new MarineModel());
        // The inherited field is set only after the superclass constructor has run.
        this.f_114477_ = 0.5f;
    }

    /**
     * Passes every argument unchanged to the GeckoLib implementation and wraps that call between
     * m_85836_ and m_85849_ on the same PoseStack. The two calls must stay paired, one before and
     * one after the super call, so the stack holds the same depth on return.
     */
    @Override
    public void m_7392_(MarineEntity entity, float entityYaw, float partialTicks, PoseStack stack, MultiBufferSource bufferIn, int packedLightIn) {
        stack.m_85836_();
        super.m_7392_(entity, entityYaw, partialTicks, stack, bufferIn, packedLightIn);
        stack.m_85849_();
    }
}

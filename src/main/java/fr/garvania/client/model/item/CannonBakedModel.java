package fr.garvania.client.model.item;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;

import org.apache.commons.lang3.tuple.Pair;

public class CannonBakedModel implements IBakedModel {

    private final IBakedModel defaultModel;
    public static ItemCameraTransforms.TransformType transformType = ItemCameraTransforms.TransformType.NONE;

    public CannonBakedModel(IBakedModel defaultModel) {
        this.defaultModel = defaultModel;
    }

    @Override
    public Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
        transformType = cameraTransformType;
        applyTransformations(cameraTransformType); // Appliquer les transformations basées sur le type de vue

        return IBakedModel.super.handlePerspective(cameraTransformType);
    }

    private void applyTransformations(ItemCameraTransforms.TransformType type) {
        switch (type) {
            case GUI:
                // Les transformations pour l'affichage en GUI
                GlStateManager.func_179152_a(0.55F, 0.55F, 0.55F); // Réduction de la taille
                GlStateManager.func_179109_b(0.30F, 0F, 0F); // Décalage
                GlStateManager.func_179114_b(-45F, 0F, 1F, 0F); // Rotation sur l'axe Y
                break;
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                // Transformations pour la vue à la troisième personne
                GlStateManager.func_179109_b(0F, 0.1F, 0F); // Décalage vertical
                GlStateManager.func_179114_b(75F, 1F, 0F, 0F); // Rotation sur l'axe X
                GlStateManager.func_179114_b(180F, 0F, 1F, 0F); // Rotation sur l'axe Y
                GlStateManager.func_179152_a(0.5F, 0.5F, 0.5F); // Réduction de la taille
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Transformations pour la vue à la première personne
                GlStateManager.func_179114_b(-180F, 0F, 1F, 0F); // Rotation sur l'axe Y
                GlStateManager.func_179152_a(0.65F, 0.65F, 0.65F); // Réduction de la taille
                break;
            case GROUND:
                // Transformations pour la vue au sol
                GlStateManager.func_179109_b(0F, 0.15F, 0F); // Décalage vertical
                GlStateManager.func_179152_a(0.75F, 0.75F, 0.75F); // Réduction de la taille
                break;
            case FIXED:
                // Transformations pour les objets fixes
                GlStateManager.func_179109_b(0F, 0F, -0.25F); // Décalage
                GlStateManager.func_179114_b(180F, 0F, 1F, 0F); // Rotation sur l'axe Y
                GlStateManager.func_179152_a(2F, 2F, 2F); // Agrandissement
                break;
            case HEAD:
                // Aucune transformation pour la vue "de la tête"
                break;
            case NONE:
                // Aucun type de transformation spécifique
                break;
            default:
                break;
        }
    }



    @Override
    public boolean func_188618_c() {
        return true;
    }

    @Override
    public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
        return Collections.emptyList();
    }

    @Override
    public boolean func_177555_b() {
        return defaultModel.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return true;
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        return Minecraft.func_71410_x().func_147117_R().func_174944_f();
    }

    @Override
    public ItemOverrideList func_188617_f() {
        return ItemOverrideList.field_188022_a;
    }
}

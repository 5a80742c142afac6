// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.IBakedModel.
package net.minecraft.client.renderer.block.model;

import java.util.List;
import javax.annotation.Nullable;
import javax.vecmath.Matrix4f;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.EnumFacing;
import org.apache.commons.lang3.tuple.Pair;

public interface IBakedModel {

	/** getQuads */
	List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand);

	/** isAmbientOcclusion */
	boolean func_177555_b();

	/** isGui3d */
	boolean func_177556_c();

	/** isBuiltInRenderer */
	boolean func_188618_c();

	/** getParticleTexture */
	TextureAtlasSprite func_177554_e();

	/** getOverrides */
	ItemOverrideList func_188617_f();

	/** Forge: this model and no extra transform for that view. */
	default Pair<? extends IBakedModel, Matrix4f> handlePerspective(ItemCameraTransforms.TransformType cameraTransformType) {
		return Pair.of(this, null);
	}
}

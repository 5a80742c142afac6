// Stand-in for Forge's net.minecraftforge.client.event.ModelBakeEvent.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.util.registry.IRegistry;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ModelBakeEvent extends Event {
	private final IRegistry<ModelResourceLocation, IBakedModel> modelRegistry;

	/**
	 * Forge's event also carries the model manager and loader; not here.
	 */
	public ModelBakeEvent(IRegistry<ModelResourceLocation, IBakedModel> modelRegistry) {
		this.modelRegistry = modelRegistry;
	}

	public IRegistry<ModelResourceLocation, IBakedModel> getModelRegistry() {
		return this.modelRegistry;
	}
}

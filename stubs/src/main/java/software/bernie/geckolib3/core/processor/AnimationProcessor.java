// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.processor.AnimationProcessor.
package software.bernie.geckolib3.core.processor;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bones of a model, by name. */
public class AnimationProcessor {
	private final Map<String, IBone> bones = new LinkedHashMap<String, IBone>();

	public void registerModelRenderer(IBone modelRenderer) {
		this.bones.put(modelRenderer.getName(), modelRenderer);
	}

	public void clearModelRendererList() {
		this.bones.clear();
	}

	/** the bone of that name, or null */
	public IBone getBone(String boneName) {
		return this.bones.get(boneName);
	}
}

// Stand-in for GeckoLib 3's software.bernie.geckolib3.core.manager.AnimationFactory.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib3.core.IAnimatable;

/** The animation data of an animatable by unique id, made (and its controllers registered) on first use. */
public class AnimationFactory {
	private final IAnimatable animatable;
	private final Map<Integer, AnimationData> animationDataMap = new HashMap<Integer, AnimationData>();

	public AnimationFactory(IAnimatable animatable) {
		this.animatable = animatable;
	}

	public AnimationData getOrCreateAnimationData(Integer uniqueID) {
		AnimationData data = this.animationDataMap.get(uniqueID);
		if (data == null) {
			data = new AnimationData();
			this.animatable.registerControllers(data);
			this.animationDataMap.put(uniqueID, data);
		}
		return data;
	}
}

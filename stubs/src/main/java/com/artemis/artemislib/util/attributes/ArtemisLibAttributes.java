// Stand-in for ArtemisLib's com.artemis.artemislib.util.attributes.ArtemisLibAttributes.
package com.artemis.artemislib.util.attributes;

import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;

/** Size multipliers that every living entity carries; the entity's width/height follow them each tick. */
public class ArtemisLibAttributes {

	public static final IAttribute ENTITY_HEIGHT = new RangedAttribute(null, "artemislib.entity.height", 1.0D, Double.MIN_VALUE, Double.MAX_VALUE);
	public static final IAttribute ENTITY_WIDTH = new RangedAttribute(null, "artemislib.entity.width", 1.0D, Double.MIN_VALUE, Double.MAX_VALUE);
}

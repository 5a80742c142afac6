// Stand-in for ArtemisLib's com.artemis.artemislib.compatibilities.sizeCap.SizeCapPro.
package com.artemis.artemislib.compatibilities.sizeCap;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;

/** Holds ArtemisLib's size capability; it stays null while nothing registers ISizeCap. */
public class SizeCapPro {

	@CapabilityInject(ISizeCap.class)
	public static Capability<ISizeCap> sizeCapability = null;
}

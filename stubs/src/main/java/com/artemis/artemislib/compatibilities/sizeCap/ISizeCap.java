// Stand-in for ArtemisLib's com.artemis.artemislib.compatibilities.sizeCap.ISizeCap.
package com.artemis.artemislib.compatibilities.sizeCap;

/** ArtemisLib's per-entity size state: whether it is resized and its size before resizing. */
public interface ISizeCap {

	boolean getTrans();

	float getDefaultHeight();
}

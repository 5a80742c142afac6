// Stand-in for ArtemisLib's com.artemis.artemislib.compatibilities.sizeCap.ISizeCap.
package com.artemis.artemislib.compatibilities.sizeCap;

public interface ISizeCap {
}

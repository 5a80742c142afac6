// Stand-in for ArtemisLib's com.artemis.artemislib.compatibilities.sizeCap.SizeCapPro.
package com.artemis.artemislib.compatibilities.sizeCap;

public class SizeCapPro {
}

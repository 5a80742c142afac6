/*
 * Ties each pose to a string name and one shared IPose instance, and lets callers look a pose up
 * by that name.
 */
package fr.garvania.client.render.playerapi.poses;

public enum Poses {
    DEFAULT("default", new DefaultPose()),
    METALIUM("metalium", new MetaliumPose()),
    KNOCKED_OUT("knocked_out", new KnockedOutPose());

    private final String name;
    private final IPose pose;

    Poses(String name, IPose pose) {
        this.name = name;
        this.pose = pose;
    }

    public String getName() {
        return name;
    }

    public IPose getPose() {
        return pose;
    }

    @Override
    public String toString() {
        return "Poses{" +
                "name='" + name + '\'' +
                '}';
    }

    /**
     * A linear scan over values() using exact, case-sensitive equals. An unknown or null name
     * returns null, so callers must check the result before calling apply.
     */
    public static IPose getPoseByName(String name) {
        for (Poses pose : Poses.values()) {
            if (pose.getName().equals(name)) {
                return pose.getPose();
            }
        }
        return null;
    }
}

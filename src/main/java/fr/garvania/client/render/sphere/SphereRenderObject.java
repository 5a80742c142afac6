package fr.garvania.client.render.sphere;

import net.minecraft.util.math.Vec3d;

public class SphereRenderObject {

    // Variables to store the radius, center, and color of the sphere
    private float radius;
    private Vec3d center; // Center position of the sphere
    private float[] color; // Color of the sphere as an array of RGBA values

    private SphereVBO vbo; // VBO (Vertex Buffer Object) to hold the sphere's geometry
    private SphereCallback callback; // Callback for handling sphere-related actions

    private int shader = -1; // ID of the shader applied to the sphere (-1 means no shader)

    private long ticksLeft; // Number of ticks remaining before the sphere disappears or changes

    // Constructor for creating a sphere without a shader
    public SphereRenderObject(float radius, Vec3d center, float[] color, SphereCallback callback, int ticksLeft) {
        this.radius = radius; // Set the sphere's radius
        this.center = center; // Set the sphere's center
        this.color = color; // Set the sphere's color
        this.callback = callback; // Set the callback for the sphere
        this.ticksLeft = ticksLeft; // Set the number of ticks left before the sphere disappears or changes
    }

    // Constructor for creating a sphere with a shader
    public SphereRenderObject(float radius, Vec3d center, float[] color, SphereCallback callback, int ticksLeft, int shader) {
        this(radius, center, color, callback, ticksLeft); // Call the first constructor
        this.shader = shader; // Set the shader ID (instead of -1)
    }

    // Method to get the remaining ticks before the sphere expires or changes
    public long getTicksLeft() {
        return ticksLeft;
    }

    // Method to reduce the remaining ticks
    public void removeLifetime(long timeToRemove) {
        this.ticksLeft -= timeToRemove;
    }

    // Method to get the sphere's shader ID (-1 if no shader is applied)
    public int getShader() {
        return shader;
    }

    // Method to get the sphere's callback (used for handling events)
    public SphereCallback getCallback() {
        return callback;
    }

    // Method to get the sphere's radius
    public float getRadius() {
        return radius;
    }

    // Method to set the sphere's radius
    public void setRadius(float radius) {
        this.radius = radius;
    }

    // Method to get the sphere's center position
    public Vec3d getCenter() {
        return center;
    }

    // Method to set the sphere's center position
    public void setCenter(Vec3d center) {
        this.center = center;
    }

    // Method to get the sphere's color
    public float[] getColor() {
        return color;
    }

    // Method to set the sphere's color
    public void setColor(float[] color) {
        this.color = color;
    }

    // Method to get the sphere's VBO (Vertex Buffer Object)
    public SphereVBO getVbo() {
        return vbo;
    }

    // Method to create the VBO for the sphere's geometry
    public void createVbo() {
        this.vbo = new SphereVBO(this.color[0], this.color[1], this.color[2], this.color[3]); // Create VBO with the sphere's color
    }
}

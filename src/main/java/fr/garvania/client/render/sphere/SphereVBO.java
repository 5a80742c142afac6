package fr.garvania.client.render.sphere;

import java.nio.FloatBuffer;

import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL15;

public class SphereVBO {

    // VBO ID for storing sphere vertex data in the GPU
    private int vboId;
    // Number of vertices in the sphere's VBO
    private int vertexCount;

    // Steps used to define the resolution of the sphere's surface
    private static final int STEPS = 16; // Subdivisions of the sphere

    // Precomputed lookup tables for trigonometric functions to optimize performance
    private static final double[] COS_THETA = new double[STEPS + 1];
    private static final double[] SIN_THETA = new double[STEPS + 1];
    private static final double[] COS_PHI = new double[STEPS + 1];
    private static final double[] SIN_PHI = new double[STEPS + 1];

    // Static block to initialize the lookup tables for cosine and sine values
    static {
        try {
            for (int i = 0; i <= STEPS; i++) {
                double theta = 2 * Math.PI * i / STEPS; // Full circle (2π radians)
                COS_THETA[i] = Math.cos(theta);
                SIN_THETA[i] = Math.sin(theta);

                double phi = Math.PI * (i / (double) STEPS - 0.5); // Half circle (π radians)
                COS_PHI[i] = Math.cos(phi);
                SIN_PHI[i] = Math.sin(phi);
            }
        } catch (Throwable e) {
            // If an exception occurs during the initialization, print a stack trace
            System.err.println("Error initializing sphere VBO static data");
            e.printStackTrace();
        }
    }

    // Constructor to generate the sphere's VBO with the given color (RGBA)
    public SphereVBO(float r, float g, float b, float a) {
        createSphereVBO(r, g, b, a);
    }

    // Method to create the sphere's VBO by generating vertex data and uploading it to the GPU
    private void createSphereVBO(float r, float g, float b, float a) {
        float radius = 1.0f; // Radius of the sphere (default: 1.0)

        // Number of quads making up the sphere's surface
        int quads = STEPS * STEPS;
        vertexCount = quads * 4; // 4 vertices per quad

        // Stride includes 3 floats for position (x, y, z) and 4 floats for color (r, g, b, a)
        int floatsPerVertex = 7;
        float[] vertexData = new float[vertexCount * floatsPerVertex];

        int index = 0; // Index to track position in the vertex data array

        // Generate vertex data for the sphere
        for (int i = 0; i < STEPS; i++) {
            double sinPhi0 = SIN_PHI[i];
            double cosPhi0 = COS_PHI[i];
            double sinPhi1 = SIN_PHI[i + 1];
            double cosPhi1 = COS_PHI[i + 1];

            for (int j = 0; j < STEPS; j++) {
                double cosTheta0 = COS_THETA[j];
                double sinTheta0 = SIN_THETA[j];
                double cosTheta1 = COS_THETA[j + 1];
                double sinTheta1 = SIN_THETA[j + 1];

                // Store vertex position and color data for each of the four corner vertices of a quad

                // Vertex 1 (bottom-left corner of the quad)
                vertexData[index++] = (float) (radius * cosTheta0 * cosPhi0); // x
                vertexData[index++] = (float) (radius * sinPhi0); // y
                vertexData[index++] = (float) (radius * sinTheta0 * cosPhi0); // z
                vertexData[index++] = r; // red
                vertexData[index++] = g; // green
                vertexData[index++] = b; // blue
                vertexData[index++] = a; // alpha

                // Vertex 2 (bottom-right corner of the quad)
                vertexData[index++] = (float) (radius * cosTheta1 * cosPhi0); // x
                vertexData[index++] = (float) (radius * sinPhi0); // y
                vertexData[index++] = (float) (radius * sinTheta1 * cosPhi0); // z
                vertexData[index++] = r;
                vertexData[index++] = g;
                vertexData[index++] = b;
                vertexData[index++] = a;

                // Vertex 3 (top-right corner of the quad)
                vertexData[index++] = (float) (radius * cosTheta1 * cosPhi1); // x
                vertexData[index++] = (float) (radius * sinPhi1); // y
                vertexData[index++] = (float) (radius * sinTheta1 * cosPhi1); // z
                vertexData[index++] = r;
                vertexData[index++] = g;
                vertexData[index++] = b;
                vertexData[index++] = a;

                // Vertex 4 (top-left corner of the quad)
                vertexData[index++] = (float) (radius * cosTheta0 * cosPhi1); // x
                vertexData[index++] = (float) (radius * sinPhi1); // y
                vertexData[index++] = (float) (radius * sinTheta0 * cosPhi1); // z
                vertexData[index++] = r;
                vertexData[index++] = g;
                vertexData[index++] = b;
                vertexData[index++] = a;
            }
        }

        // Upload vertex data to GPU (VBO)
        FloatBuffer buffer = BufferUtils.createFloatBuffer(vertexData.length);
        buffer.put(vertexData).flip();

        vboId = GL15.glGenBuffers(); // Generate a new VBO
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, vboId); // Bind the VBO
        GL15.glBufferData(GL15.GL_ARRAY_BUFFER, buffer, GL15.GL_STATIC_DRAW); // Upload the vertex data to the GPU
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0); // Unbind the VBO
    }

    // Method to render the sphere using the VBO
    public void render(float desiredRadius) {
        // Set scaling for the desired radius of the sphere
        GL11.glScalef(desiredRadius, desiredRadius, desiredRadius);

        // Define stride (the size of each vertex's data in the VBO)
        int stride = 7 * Float.BYTES; // 7 values per vertex: 3 for position, 4 for color
        long colorOffset = 3 * Float.BYTES; // Offset to the color data within the vertex data

        // Bind the VBO containing the sphere's vertex data
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, vboId);

        // Enable client states for vertex and color data
        GL11.glEnableClientState(GL11.GL_VERTEX_ARRAY);
        GL11.glEnableClientState(GL11.GL_COLOR_ARRAY);

        // Define how to interpret the vertex data in the VBO
        GL11.glVertexPointer(3, GL11.GL_FLOAT, stride, 0L); // Position data (x, y, z)
        GL11.glColorPointer(4, GL11.GL_FLOAT, stride, colorOffset); // Color data (r, g, b, a)

        // Draw the sphere's surface using GL_QUADS
        GL11.glDrawArrays(GL11.GL_QUADS, 0, vertexCount);

        // Disable client states after drawing
        GL11.glDisableClientState(GL11.GL_COLOR_ARRAY);
        GL11.glDisableClientState(GL11.GL_VERTEX_ARRAY);

        // Unbind the VBO
        GL15.glBindBuffer(GL15.GL_ARRAY_BUFFER, 0);
    }

    // Method to clean up and delete the VBO when it's no longer needed
    public void delete() {
        GL15.glDeleteBuffers(vboId); // Delete the VBO
    }
}

/*
 * Callback that receives an integer program ID; as a functional interface it can be written as a
 * lambda.
 */
package fr.garvania.client.render;

@FunctionalInterface
public interface ShaderCallback {
    void call(int programId);
}

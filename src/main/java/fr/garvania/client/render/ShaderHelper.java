/*
 * Loads GLSL vertex and fragment sources from the classpath, compiles and links them through the
 * ARB shader extension, and keeps the program id in a static field. initShaders must run while a
 * GL context exists before useShader can bind anything. Any failure leaves the id at -1, which
 * useShader ignores. Callers pair useShader with release to return to program 0.
 */
package fr.garvania.client.render;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.lwjgl.opengl.ARBFragmentShader;
import org.lwjgl.opengl.ARBShaderObjects;
import org.lwjgl.opengl.ARBVertexShader;
import org.lwjgl.opengl.GL11;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Charge et utilise les shaders GLSL du mod (assets/garvania/shaders).
 * Un identifiant de programme vaut -1 tant que le shader n'est pas chargé (pas de contexte GL, shaders non supportés, erreur de compilation).
 */
@SideOnly(Side.CLIENT)
public class ShaderHelper {

    /**
     * Leading slash makes the path absolute on the classpath, e.g.
     * /assets/garvania/shaders/smoke_fog.vert.
     */
    private static final String SHADER_PATH = "/assets/garvania/shaders/";

    // Brouillard de fumée des bombes fumigènes (uniforms : disfiguration, grainIntensity)
    public static int smokeFogShader = -1;

    public static void initShaders() {
        // Overwrites the id each call; a failure stores -1, so the fog is drawn without the
        // shader.
        smokeFogShader = createProgram("smoke_fog.vert", "smoke_fog.frag");
    }

    /**
     * Active le programme et laisse le callback régler ses uniforms.
     */
    public static void useShader(int shader, ShaderCallback callback) {
        // Both -1 (not loaded) and 0 are skipped, so a failed load never binds a program and the
        // callback is not run.
        if (shader <= 0) {
            return;
        }
        ARBShaderObjects.glUseProgramObjectARB(shader);
        // The callback runs after the program is bound, so the uniforms it sets apply to this
        // program.
        if (callback != null) {
            callback.call(shader);
        }
    }

    /**
     * Revient au pipeline fixe.
     */
    public static void release() {
        ARBShaderObjects.glUseProgramObjectARB(0);
    }

    private static int createProgram(String vert, String frag) {
        try {
            int vertId = createShader(vert, ARBVertexShader.GL_VERTEX_SHADER_ARB);
            int fragId = createShader(frag, ARBFragmentShader.GL_FRAGMENT_SHADER_ARB);
            // createShader returns 0 when creation or compilation fails, which becomes -1 here.
            if (vertId == 0 || fragId == 0) {
                return -1;
            }
            int program = ARBShaderObjects.glCreateProgramObjectARB();
            if (program == 0) {
                return -1;
            }
            ARBShaderObjects.glAttachObjectARB(program, vertId);
            ARBShaderObjects.glAttachObjectARB(program, fragId);
            ARBShaderObjects.glLinkProgramARB(program);
            // On link failure the info log is printed and -1 returned.
            if (ARBShaderObjects.glGetObjectParameteriARB(program, ARBShaderObjects.GL_OBJECT_LINK_STATUS_ARB) == GL11.GL_FALSE) {
                System.err.println("[GarvaNia] Shader " + vert + "/" + frag + " : " + getLog(program));
                return -1;
            }
            // Validation checks the program against the current GL state; a false status also
            // yields -1.
            ARBShaderObjects.glValidateProgramARB(program);
            if (ARBShaderObjects.glGetObjectParameteriARB(program, ARBShaderObjects.GL_OBJECT_VALIDATE_STATUS_ARB) == GL11.GL_FALSE) {
                System.err.println("[GarvaNia] Shader " + vert + "/" + frag + " : " + getLog(program));
                return -1;
            }
            return program;
        } catch (Exception | LinkageError e) {
            // Pas de contexte OpenGL ou shaders ARB absents : on garde le rendu sans shader
            System.err.println("[GarvaNia] Shaders indisponibles : " + e);
            return -1;
        }
    }

    private static int createShader(String filename, int shaderType) throws IOException {
        // Returns 0 instead of throwing when the driver gives no shader object.
        int shader = ARBShaderObjects.glCreateShaderObjectARB(shaderType);
        if (shader == 0) {
            return 0;
        }
        // A missing resource makes readFile throw IOException, which reaches the catch in
        // createProgram and yields -1.
        ARBShaderObjects.glShaderSourceARB(shader, readFile(filename));
        ARBShaderObjects.glCompileShaderARB(shader);
        if (ARBShaderObjects.glGetObjectParameteriARB(shader, ARBShaderObjects.GL_OBJECT_COMPILE_STATUS_ARB) == GL11.GL_FALSE) {
            System.err.println("[GarvaNia] Shader " + filename + " : " + getLog(shader));
            ARBShaderObjects.glDeleteObjectARB(shader);
            return 0;
        }
        return shader;
    }

    private static String getLog(int obj) {
        // The reported log length sizes the buffer the log is read into.
        return ARBShaderObjects.glGetInfoLogARB(obj, ARBShaderObjects.glGetObjectParameteriARB(obj, ARBShaderObjects.GL_OBJECT_INFO_LOG_LENGTH_ARB));
    }

    private static String readFile(String filename) throws IOException {
        InputStream in = ShaderHelper.class.getResourceAsStream(SHADER_PATH + filename);
        if (in == null) {
            throw new IOException("Shader introuvable : " + SHADER_PATH + filename);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Reads in 4096-byte chunks until read returns -1 at end of stream.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The source bytes are decoded as UTF-8.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // Closes the stream in finally, even when reading throws.
            in.close();
        }
    }
}

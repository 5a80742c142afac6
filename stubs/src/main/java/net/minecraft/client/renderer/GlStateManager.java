// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager.
package net.minecraft.client.renderer;

/** GL state: no-ops (no GL context on these machines). */
public class GlStateManager {

	/**
	 * Every method of this class has an empty body and ignores its arguments, unlike Minecraft,
	 * where they change OpenGL state.
	 */
	public static void func_179094_E() {
	}

	public static void func_179121_F() {
	}

	public static void func_179123_a() {
	}

	public static void func_179099_b() {
	}

	public static void func_179109_b(float x, float y, float z) {
	}

	public static void func_179137_b(double x, double y, double z) {
	}

	public static void func_179114_b(float angle, float x, float y, float z) {
	}

	public static void func_179152_a(float x, float y, float z) {
	}

	public static void func_179139_a(double x, double y, double z) {
	}

	public static void func_179124_c(float red, float green, float blue) {
	}

	public static void func_179131_c(float red, float green, float blue, float alpha) {
	}

	public static void func_179147_l() {
	}

	public static void func_179084_k() {
	}

	public static void func_187401_a(SourceFactor src, DestFactor dst) {
	}

	public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
	}

	public static void func_179089_o() {
	}

	public static void func_179129_p() {
	}

	public static void func_179098_w() {
	}

	public static void func_179090_x() {
	}

	public static void func_179145_e() {
	}

	public static void func_179140_f() {
	}

	public static void func_179126_j() {
	}

	public static void func_179097_i() {
	}

	public static void func_179132_a(boolean flag) {
	}

	public static void func_179092_a(int func, float ref) {
	}

	public static void func_179091_B() {
	}

	public static void func_179101_C() {
	}

	public static void func_179142_g() {
	}

	public static void func_179119_h() {
	}

	public static void func_179138_g(int texture) {
	}

	public static void func_187430_a(FogMode mode) {
	}

	public static void func_187431_e(int color) {
	}

	public static void func_187417_n() {
	}

	public static void func_187441_d(float width) {
	}

	/**
	 * These enums hold only some of Minecraft's constants and none of their GL values.
	 */
	public static enum SourceFactor {
		ONE,
		SRC_ALPHA
	}

	public static enum DestFactor {
		ONE_MINUS_SRC_ALPHA,
		ZERO
	}

	public static enum FogMode {
		EXP
	}
}

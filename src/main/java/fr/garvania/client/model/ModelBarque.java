/*
 * Builds a fixed, textured model out of cuboids, all in the constructor, and draws it on request.
 * The constructor creates ModelRenderer parts and fills each with ModelBox cuboids. It links them
 * into a tree under `all` through func_78792_a calls, some several levels deep (all, mat, voile,
 * voile3, cube_r17). A box that must be tilted gets its own renderer, because setRotationAngle
 * turns a whole renderer and every box in it at once. The render method hands only its scale to
 * `all` and ignores the entity and the other arguments.
 */
package fr.garvania.client.model;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Forge's SideOnly(Side.CLIENT) strips this class outside the client, so server-side code must not
 * reference it.
 */
@SideOnly(Side.CLIENT)
public class ModelBarque extends ModelBase {
	private final ModelRenderer hitbox;
	/**
	 * Root of the part tree and the only renderer the render method calls, so a new part has to be
	 * linked beneath it, directly or through a child, to be reached.
	 */
	private final ModelRenderer all;
	/**
	 * Each cube_rN part exists to carry one rotation for the boxes inside it, and its number does
	 * not show where it sits in the tree.
	 */
	private final ModelRenderer cube_r1;
	private final ModelRenderer cube_r2;
	private final ModelRenderer cube_r3;
	private final ModelRenderer cube_r4;
	private final ModelRenderer cube_r5;
	private final ModelRenderer cube_r6;
	private final ModelRenderer cube_r7;
	private final ModelRenderer cube_r8;
	private final ModelRenderer cube_r9;
	private final ModelRenderer cube_r10;
	private final ModelRenderer cube_r11;
	private final ModelRenderer Tonneau;
	private final ModelRenderer gouvernail;
	private final ModelRenderer cube_r12;
	private final ModelRenderer cube_r13;
	private final ModelRenderer rames;
	private final ModelRenderer mat;
	private final ModelRenderer drapeau;
	private final ModelRenderer corde1;
	private final ModelRenderer cube_r14;
	private final ModelRenderer corde2;
	private final ModelRenderer cube_r15;
	private final ModelRenderer voile;
	private final ModelRenderer cube_r16;
	private final ModelRenderer voile3;
	private final ModelRenderer cube_r17;
	private final ModelRenderer voile2;
	private final ModelRenderer cube_r18;
	private final ModelRenderer voile1;
	private final ModelRenderer cube_r19;

	public ModelBarque() {
		field_78090_t = 1024;
		field_78089_u = 1024;

		hitbox = new ModelRenderer(this);
		hitbox.func_78793_a(0.0F, 30.0F, 0.0F);
		// Spans x −23.1 to 22.9, y −73.4 to 3.6 and z −56.1 to 45.9, from the corner plus sizes
		// 46, 77 and 102.
		hitbox.field_78804_l.add(new ModelBox(hitbox, 0, 0, -23.1F, -73.4F, -56.1F, 46, 77, 102, 0.0F, false));

		all = new ModelRenderer(this);
		all.func_78793_a(0.0F, 24.0F, 0.0F);
		// ModelBox arguments are texture offset u and v, then corner x, y and z, then sizes along
		// x, y and z, an inflate of 0 and a mirror flag; here the box is 37 by 2 by 82.
		all.field_78804_l.add(new ModelBox(all, 0, 179, -18.9F, -1.8F, -41.2F, 37, 2, 82, 0.0F, false));
		// Mirrors the box whose corner x is 16.75 across x = 0: −21.75 plus width 5 ends at
		// −16.75.
		all.field_78804_l.add(new ModelBox(all, 296, 0, -21.75F, -11.25F, -40.2F, 5, 5, 85, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 418, 259, -18.6F, -11.6F, 40.6F, 37, 11, 4, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 238, 179, -16.0F, 1.0F, -36.0F, 32, 4, 76, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 164, 374, -1.0F, -11.0F, -52.6F, 2, 12, 4, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 180, 352, 16.75F, -11.25F, -40.2F, 5, 5, 85, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 296, 160, -17.0F, -6.0F, 30.0F, 34, 2, 10, 0.0F, false));
		all.field_78804_l.add(new ModelBox(all, 384, 160, -17.0F, -6.0F, -13.0F, 34, 2, 10, 0.0F, false));

		cube_r1 = new ModelRenderer(this);
		cube_r1.func_78793_a(1.15F, -1.723F, -41.3623F);
		all.func_78792_a(cube_r1);
		setRotationAngle(cube_r1, -0.5672F, 0.0F, 0.0F);
		// With the pivot x of 1.15, these two 8-wide boxes cover −8 to 0 and 0 to 8, so the pair
		// is centred and shares the one tilt.
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 64, 426, -9.15F, -1.177F, 2.3623F, 8, 3, 5, 0.0F, false));
		cube_r1.field_78804_l.add(new ModelBox(cube_r1, 36, 426, -1.15F, -1.177F, 2.3623F, 8, 3, 5, 0.0F, false));

		cube_r2 = new ModelRenderer(this);
		// Mirror of cube_r5, with pivot x +7.25 against −7.25 and y angle −0.48 against 0.48; the
		// corners differ so the flipped boxes match, since −8.45 + 19 = 10.55.
		cube_r2.func_78793_a(7.25F, -0.8F, -43.65F);
		all.func_78792_a(cube_r2);
		setRotationAngle(cube_r2, 0.0F, -0.48F, 0.0F);
		cube_r2.field_78804_l.add(new ModelBox(cube_r2, 402, 147, -8.45F, -0.8F, -1.35F, 19, 3, 7, 0.0F, false));

		cube_r3 = new ModelRenderer(this);
		cube_r3.func_78793_a(-9.4F, -5.6F, -35.05F);
		all.func_78792_a(cube_r3);
		// Pairs with cube_r11, which negates the second and third angles (3.1416 is π, 1.5708 is
		// π/2) and places its box at x 4.1 to 24.1 instead of −24.1 to −4.1.
		setRotationAngle(cube_r3, 1.5708F, 0.3927F, 3.1416F);
		cube_r3.field_78804_l.add(new ModelBox(cube_r3, 418, 275, -24.1F, -17.2F, -6.05F, 20, 2, 12, 0.0F, false));

		cube_r4 = new ModelRenderer(this);
		// Mirror of cube_r10: pivot x ±17.35 and z angle ±0.3927 (π/8), with box x −1.35 to 3.65
		// against −3.65 to 1.35.
		cube_r4.func_78793_a(17.35F, -5.3F, 2.35F);
		all.func_78792_a(cube_r4);
		setRotationAngle(cube_r4, 0.0F, 0.0F, 0.3927F);
		cube_r4.field_78804_l.add(new ModelBox(cube_r4, 0, 263, -1.35F, -2.5F, -42.55F, 5, 8, 85, 0.0F, false));

		cube_r5 = new ModelRenderer(this);
		cube_r5.func_78793_a(-7.25F, -0.8F, -43.65F);
		all.func_78792_a(cube_r5);
		setRotationAngle(cube_r5, 0.0F, 0.48F, 0.0F);
		cube_r5.field_78804_l.add(new ModelBox(cube_r5, 180, 341, -10.55F, -0.8F, -1.35F, 19, 3, 7, 0.0F, false));

		cube_r6 = new ModelRenderer(this);
		cube_r6.func_78793_a(0.6F, -15.5F, -50.6F);
		all.func_78792_a(cube_r6);
		setRotationAngle(cube_r6, 1.0472F, 0.0F, 0.0F);
		cube_r6.field_78804_l.add(new ModelBox(cube_r6, 164, 390, -1.6F, -3.5F, -5.4F, 2, 8, 4, 0.0F, false));

		cube_r7 = new ModelRenderer(this);
		cube_r7.func_78793_a(0.6F, 9.5362F, -22.5432F);
		all.func_78792_a(cube_r7);
		setRotationAngle(cube_r7, 1.5708F, 0.0F, 0.0F);
		// The corner repeats the pivot's fractions with opposite sign, so pivot plus corner gives
		// whole numbers (9.5362 − 7.5362 = 2 and −22.5432 + 1.5432 = −21) before the quarter turn.
		cube_r7.field_78804_l.add(new ModelBox(cube_r7, 196, 263, -1.6F, -7.5362F, 1.5432F, 2, 70, 3, 0.0F, false));

		cube_r8 = new ModelRenderer(this);
		cube_r8.func_78793_a(0.6F, 9.5362F, -34.5431F);
		all.func_78792_a(cube_r8);
		setRotationAngle(cube_r8, 1.5708F, 0.0F, 0.0F);
		cube_r8.field_78804_l.add(new ModelBox(cube_r8, 210, 321, -1.6F, -7.5362F, 1.5431F, 2, 12, 7, 0.0F, false));

		cube_r9 = new ModelRenderer(this);
		cube_r9.func_78793_a(0.6F, 4.9959F, -47.4782F);
		all.func_78792_a(cube_r9);
		setRotationAngle(cube_r9, 0.9599F, 0.0F, 0.0F);
		cube_r9.field_78804_l.add(new ModelBox(cube_r9, 164, 356, -1.6F, -5.9959F, 0.4782F, 2, 12, 6, 0.0F, false));

		cube_r10 = new ModelRenderer(this);
		cube_r10.func_78793_a(-17.35F, -5.3F, 2.35F);
		all.func_78792_a(cube_r10);
		setRotationAngle(cube_r10, 0.0F, 0.0F, -0.3927F);
		cube_r10.field_78804_l.add(new ModelBox(cube_r10, 238, 259, -3.65F, -2.5F, -42.55F, 5, 8, 85, 0.0F, false));

		cube_r11 = new ModelRenderer(this);
		cube_r11.func_78793_a(9.4F, -5.6F, -35.05F);
		all.func_78792_a(cube_r11);
		setRotationAngle(cube_r11, 1.5708F, -0.3927F, -3.1416F);
		cube_r11.field_78804_l.add(new ModelBox(cube_r11, 106, 414, 4.1F, -17.2F, -6.05F, 20, 2, 12, 0.0F, false));

		Tonneau = new ModelRenderer(this);
		Tonneau.func_78793_a(-7.658F, -2.3289F, 2.6F);
		all.func_78792_a(Tonneau);
		// Centred on its pivot in x and z (−5.5 to 5.5 and −5 to 5), with its base at y 0.05
		// because −12.95 + 13 = 0.05.
		Tonneau.field_78804_l.add(new ModelBox(Tonneau, 418, 321, -5.5F, -12.95F, -5.0F, 11, 13, 10, 0.0F, false));

		gouvernail = new ModelRenderer(this);
		gouvernail.func_78793_a(0.0F, -13.0F, 43.0F);
		// Holds no boxes of its own; it only groups cube_r12 and cube_r13 so they share one
		// parent.
		all.func_78792_a(gouvernail);

		cube_r12 = new ModelRenderer(this);
		cube_r12.func_78793_a(-0.25F, 11.7F, 6.8F);
		gouvernail.func_78792_a(cube_r12);
		// 0.2618 is π/12.
		setRotationAngle(cube_r12, 0.2618F, 0.0F, 0.0F);
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 214, 263, -0.25F, -11.0F, 0.2F, 2, 22, 6, 0.0F, false));
		cube_r12.field_78804_l.add(new ModelBox(cube_r12, 0, 426, -1.65F, -16.0F, -6.4F, 5, 5, 13, 0.0F, false));

		cube_r13 = new ModelRenderer(this);
		cube_r13.func_78793_a(0.45F, 2.0954F, -9.1286F);
		gouvernail.func_78792_a(cube_r13);
		setRotationAngle(cube_r13, -0.0436F, 0.0F, 0.0F);
		cube_r13.field_78804_l.add(new ModelBox(cube_r13, 92, 428, -2.65F, -4.6F, -2.5F, 1, 2, 9, 0.0F, false));

		rames = new ModelRenderer(this);
		rames.func_78793_a(-3.0F, 6.0F, -3.0F);
		all.func_78792_a(rames);
		// The pivot x of −3 puts these boxes at −23 to −21 and the ones with corner x 24 at 21 to
		// 23, so the two sets mirror across x = 0.
		rames.field_78804_l.add(new ModelBox(rames, 228, 329, -20.0F, -16.6F, 19.6F, 2, 6, 2, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 230, 287, -20.4F, -15.2F, 5.2F, 2, 2, 1, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 214, 291, -20.0F, -16.4F, -16.8F, 2, 5, 10, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 106, 356, -20.0F, -14.8F, -7.4F, 2, 2, 27, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 214, 306, 24.0F, -16.4F, -16.8F, 2, 5, 10, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 106, 385, 24.0F, -14.8F, -7.4F, 2, 2, 27, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 296, 172, 24.0F, -15.2F, 5.2F, 2, 2, 1, 0.0F, false));
		rames.field_78804_l.add(new ModelBox(rames, 228, 321, 24.0F, -16.6F, 19.6F, 2, 6, 2, 0.0F, false));

		mat = new ModelRenderer(this);
		mat.func_78793_a(0.0F, -4.0F, 0.0F);
		all.func_78792_a(mat);
		// Spans y −67.8 to 2.2, and the thinner box above spans −89 to −67, so the two overlap by
		// 0.8.
		mat.field_78804_l.add(new ModelBox(mat, 180, 263, -2.2F, -67.8F, -2.6F, 4, 70, 4, 0.0F, false));
		mat.field_78804_l.add(new ModelBox(mat, 230, 263, -1.0F, -89.0F, -2.0F, 2, 22, 2, 0.0F, false));

		drapeau = new ModelRenderer(this);
		drapeau.func_78793_a(-1.0F, -81.0F, -1.0F);
		mat.func_78792_a(drapeau);
		// Size 0 along x makes this a flat plane, 13 by 19, at x 1.0 from the pivot.
		drapeau.field_78804_l.add(new ModelBox(drapeau, 418, 289, 1.0F, -7.0F, 1.0F, 0, 13, 19, 0.0F, false));

		corde1 = new ModelRenderer(this);
		// Unlike the side pairs in `all`, corde1 and corde2 are not mirror images: corde2's child
		// is shifted 2 in x and has a different tilt and a length of 54 against 77.
		corde1.func_78793_a(-20.0F, -7.0F, 33.0F);
		mat.func_78792_a(corde1);

		cube_r14 = new ModelRenderer(this);
		cube_r14.func_78793_a(0.0F, 0.0F, 0.0F);
		corde1.func_78792_a(cube_r14);
		setRotationAngle(cube_r14, 0.7839F, -0.0708F, 0.0521F);
		// The box runs from y −77 to 0 and ends at the pivot, so the tilt swings it about that
		// lower end.
		cube_r14.field_78804_l.add(new ModelBox(cube_r14, 206, 263, 0.0F, -77.0F, -1.0F, 1, 77, 1, 0.0F, false));

		corde2 = new ModelRenderer(this);
		corde2.func_78793_a(20.0F, -7.0F, 33.0F);
		mat.func_78792_a(corde2);

		cube_r15 = new ModelRenderer(this);
		cube_r15.func_78793_a(-2.0F, 0.0F, 0.0F);
		corde2.func_78792_a(cube_r15);
		setRotationAngle(cube_r15, 0.263F, -0.0577F, 0.0104F);
		cube_r15.field_78804_l.add(new ModelBox(cube_r15, 210, 263, 0.0F, -54.0F, -1.0F, 1, 54, 1, 0.0F, false));

		voile = new ModelRenderer(this);
		voile.func_78793_a(0.0F, -38.0F, 0.0F);
		// Holds no boxes of its own; it groups cube_r16, voile3, voile2 and voile1 at y −38 under
		// mat.
		mat.func_78792_a(voile);

		cube_r16 = new ModelRenderer(this);
		// Same pivot as voile2 and voile1, and the same y angle (0.6981) as cube_r18, so moving
		// one of these without the others pulls the pieces apart.
		cube_r16.func_78793_a(5.575F, -0.2F, -4.45F);
		voile.func_78792_a(cube_r16);
		setRotationAngle(cube_r16, 0.0F, 0.6981F, 0.0F);
		// Two 4 by 4 by 53 bars, one at y 18.6 to 22.6 and the other at −23 to −19, leaving a gap
		// of 37.6 between them.
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 402, 90, -4.475F, 18.6F, -25.55F, 4, 4, 53, 0.0F, false));
		cube_r16.field_78804_l.add(new ModelBox(cube_r16, 360, 352, -4.475F, -23.0F, -25.55F, 4, 4, 53, 0.0F, false));

		voile3 = new ModelRenderer(this);
		voile3.func_78793_a(5.0F, -20.0F, -5.0F);
		voile.func_78792_a(voile3);

		cube_r17 = new ModelRenderer(this);
		cube_r17.func_78793_a(0.575F, 19.8F, 0.55F);
		voile3.func_78792_a(cube_r17);
		setRotationAngle(cube_r17, -0.1797F, 0.6784F, -0.2817F);
		// The last three cuboids, this one included, all have zero x size and the same z span as
		// the bars, −25.55 to 27.45, and are 16, 20 and 9 high.
		cube_r17.field_78804_l.add(new ModelBox(cube_r17, 296, 90, 3.4735F, -22.4359F, -25.55F, 0, 16, 53, 0.0F, false));

		voile2 = new ModelRenderer(this);
		voile2.func_78793_a(5.575F, -0.2F, -4.45F);
		voile.func_78792_a(voile2);

		cube_r18 = new ModelRenderer(this);
		cube_r18.func_78793_a(0.0F, 0.0F, 0.0F);
		voile2.func_78792_a(cube_r18);
		setRotationAngle(cube_r18, 0.0F, 0.6981F, 0.0F);
		cube_r18.field_78804_l.add(new ModelBox(cube_r18, 0, 353, 2.175F, -8.85F, -25.55F, 0, 20, 53, 0.0F, false));

		voile1 = new ModelRenderer(this);
		voile1.func_78793_a(5.575F, -0.2F, -4.45F);
		voile.func_78792_a(voile1);

		cube_r19 = new ModelRenderer(this);
		cube_r19.func_78793_a(0.0F, 0.0F, 0.0F);
		voile1.func_78792_a(cube_r19);
		setRotationAngle(cube_r19, 0.2472F, 0.6599F, 0.3905F);
		cube_r19.field_78804_l.add(new ModelBox(cube_r19, 360, 409, 5.151F, 9.031F, -25.55F, 0, 9, 53, 0.0F, false));
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Only scale is used; the same tree is drawn whatever the entity and the motion arguments.
		all.func_78785_a(scale);
	}

    /**
     * Overwrites all three angles of the renderer instead of adding to them, so a later call
     * replaces whatever the constructor set.
     */
    public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
		modelRenderer.field_78795_f = x;
		modelRenderer.field_78796_g = y;
		modelRenderer.field_78808_h = z;
	}
}

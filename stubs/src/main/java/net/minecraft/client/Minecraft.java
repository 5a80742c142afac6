// Stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft.
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.particle.ParticleManager;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.IResourceManager;
import net.minecraft.client.resources.SimpleReloadableResourceManager;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.client.GuiIngameForge;

/**
 * The client: one instance, made on first use. It holds the state the mod reads back (player, world, settings,
 * current screen, display size); drawing goes nowhere. Scheduled tasks run at once, on the caller's thread.
 */
public class Minecraft implements IThreadListener {
	private static Minecraft instance;

	/** player */
	public EntityPlayerSP field_71439_g;
	/** world */
	public WorldClient field_71441_e;
	/** playerController */
	public PlayerControllerMP field_71442_b;
	/** displayWidth */
	public int field_71443_c = 854;
	/** displayHeight */
	public int field_71440_d = 480;
	/** renderEngine */
	public TextureManager field_71446_o;
	/** fontRenderer */
	public FontRenderer field_71466_p;
	/** currentScreen */
	public GuiScreen field_71462_r;
	/** ingameGUI */
	public GuiIngame field_71456_v;
	/** gameSettings */
	public GameSettings field_71474_y;
	/** objectMouseOver */
	public RayTraceResult field_71476_x;
	/** effectRenderer */
	public ParticleManager field_71452_i;
	/** mcProfiler */
	public final Profiler field_71424_I = new Profiler();
	/** mcResourceManager (read by the mod through reflection) */
	private final SimpleReloadableResourceManager field_110451_am;
	private final RenderManager renderManager;
	private final RenderItem renderItem;
	private final SoundHandler soundHandler;
	private final SkinManager skinManager;
	private final TextureMap textureMapBlocks;

	public Minecraft() {
		instance = this;
		this.field_71474_y = new GameSettings();
		this.field_110451_am = new SimpleReloadableResourceManager();
		this.field_71446_o = new TextureManager();
		this.textureMapBlocks = new TextureMap();
		this.field_71446_o.func_110579_a(TextureMap.field_110575_b, this.textureMapBlocks);
		this.field_71466_p = new FontRenderer(this.field_71474_y, this.field_71446_o);
		this.renderItem = new RenderItem();
		this.renderManager = new RenderManager();
		this.renderManager.field_78733_k = this.field_71474_y;
		this.soundHandler = new SoundHandler();
		this.skinManager = new SkinManager();
		this.field_71452_i = new ParticleManager();
		this.field_71456_v = new GuiIngameForge(this);
	}

	/** getMinecraft */
	public static Minecraft func_71410_x() {
		if (instance == null) {
			new Minecraft();
		}
		return instance;
	}

	/** getSystemTime (milliseconds) */
	public static long func_71386_F() {
		return System.nanoTime() / 1000000L;
	}

	/** getDebugFPS: frames drawn in the last second (none are drawn here). */
	public static int func_175610_ah() {
		return 0;
	}

	/** displayGuiScreen: the new screen (or none) replaces the open one, opened at the display's scaled size. */
	public void func_147108_a(GuiScreen screen) {
		// Unlike the real client, the old screen is not closed, no GuiOpenEvent is posted, and
		// null stays null instead of giving the main menu or death screen.
		this.field_71462_r = screen;
		if (screen != null) {
			ScaledResolution sr = new ScaledResolution(this);
			screen.open(this, sr.func_78326_a(), sr.func_78328_b());
		}
	}

	/** setIngameFocus: grabs the mouse for the game (no mouse here: no-op). */
	public void func_71381_h() {
	}

	/** isGamePaused: the game never pauses here. */
	public boolean func_147113_T() {
		return false;
	}

	/** addScheduledTask: runs the task now. */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		try {
			task.run();
			return Futures.<Object>immediateFuture(null);
		} catch (RuntimeException e) {
			return Futures.immediateFailedFuture(e);
		}
	}

	/** isCallingFromMinecraftThread */
	public boolean isCallingFromMinecraftThread() {
		// Always true here, so every task runs inline. The real client compares the current thread
		// with its own.
		return true;
	}

	/** getRenderViewEntity: the player (no other view entity here). */
	public Entity func_175606_aa() {
		return this.field_71439_g;
	}

	/** getRenderPartialTicks: how far between two ticks the frame is drawn (no frames: 0). */
	public float func_184121_ak() {
		return 0.0F;
	}

	/** getConnection: the player's connection, null without a player. */
	public NetHandlerPlayClient func_147114_u() {
		return this.field_71439_g == null ? null : this.field_71439_g.connection;
	}

	/** getTextureManager */
	public TextureManager func_110434_K() {
		return this.field_71446_o;
	}

	/** getResourceManager */
	public IResourceManager func_110442_L() {
		return this.field_110451_am;
	}

	/** getTextureMapBlocks */
	public TextureMap func_147117_R() {
		return this.textureMapBlocks;
	}

	/** getSoundHandler */
	public SoundHandler func_147118_V() {
		return this.soundHandler;
	}

	/** getSkinManager */
	public SkinManager func_152342_ad() {
		return this.skinManager;
	}

	/** getRenderManager */
	public RenderManager func_175598_ae() {
		return this.renderManager;
	}

	/** getRenderItem */
	public RenderItem func_175599_af() {
		return this.renderItem;
	}
}

// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.CombatRules;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.EnumHandSide;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;

public abstract class EntityLivingBase extends Entity {

	/** Forge's swim speed attribute. */
	public static final IAttribute SWIM_SPEED = new RangedAttribute(null, "forge.swimSpeed", 1.0D, 0.0D, 1024.0D);

	private AbstractAttributeMap attributeMap;
	private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<Potion, PotionEffect>();
	private float health;
	private float absorptionAmount;
	private boolean isJumping;
	private int deathTime;
	private int ticksElytraFlying;
	private EnumHand activeHand;
	private ItemStack activeItemStack = ItemStack.field_190927_a;
	private int activeItemStackUseCount;
	private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new LinkedHashMap<EntityEquipmentSlot, ItemStack>();
	private float unscaledWidth = -1.0F;
	private float unscaledHeight;
	private double appliedWidthScale = 1.0D;
	private double appliedHeightScale = 1.0D;

	/** maxHurtResistantTime */
	public int field_70771_an = 20;
	/** moveStrafing, moveVertical, moveForward */
	public float field_70702_br;
	public float field_70701_bs;
	public float field_191988_bg;
	/** jumpMovementFactor */
	public float field_70747_aH = 0.02F;
	/** renderYawOffset, rotationYawHead, prevRotationYawHead */
	public float field_70761_aq;
	public float field_70759_as;
	public float field_70758_at;
	/** swingingHand */
	public EnumHand field_184622_au;
	/** isSwingInProgress */
	public boolean field_82175_bq;
	/** swingProgressInt */
	public int field_110158_av;
	/** lastDamage */
	protected float field_110153_bc;

	public EntityLivingBase(World worldIn) {
		super(worldIn);
		this.applyEntityAttributes();
		this.health = this.func_110138_aP();
		this.field_70759_as = this.field_70177_z;
	}

	/** applyEntityAttributes */
	protected void applyEntityAttributes() {
		AbstractAttributeMap map = this.func_110140_aT();
		map.registerAttribute(SharedMonsterAttributes.field_111267_a);
		map.registerAttribute(SharedMonsterAttributes.field_111266_c);
		map.registerAttribute(SharedMonsterAttributes.field_111263_d);
		map.registerAttribute(SharedMonsterAttributes.field_188791_g);
		map.registerAttribute(SharedMonsterAttributes.field_189429_h);
		map.registerAttribute(SWIM_SPEED);
		// ArtemisLib gives every living entity its size multipliers.
		map.registerAttribute(ArtemisLibAttributes.ENTITY_HEIGHT);
		map.registerAttribute(ArtemisLibAttributes.ENTITY_WIDTH);
	}

	/** getAttributeMap */
	public AbstractAttributeMap func_110140_aT() {
		if (this.attributeMap == null) {
			this.attributeMap = new AttributeMap();
		}
		return this.attributeMap;
	}

	/** getEntityAttribute */
	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return this.func_110140_aT().getAttributeInstance(attribute);
	}

	/** getRNG */
	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	// ---------------------------------------------------------------- health

	/** getHealth */
	public float func_110143_aJ() {
		return this.health;
	}

	/** setHealth */
	public void func_70606_j(float value) {
		this.health = Math.max(0.0F, Math.min(value, this.func_110138_aP()));
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	/** heal */
	public void func_70691_i(float amount) {
		float current = this.func_110143_aJ();
		if (current > 0.0F) {
			this.func_70606_j(current + amount);
		}
	}

	/** getAbsorptionAmount */
	public float func_110139_bj() {
		return this.absorptionAmount;
	}

	/** setAbsorptionAmount */
	public void setAbsorptionAmount(float amount) {
		this.absorptionAmount = Math.max(0.0F, amount);
	}

	@Override
	public boolean func_70089_S() {
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	/** getTotalArmorValue */
	public int func_70658_aO() {
		return (int) Math.floor(this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
	}

	/** attackEntityFrom: invulnerability frames, Forge's attack/hurt/damage events, armour, resistance, absorption, death. */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source) || this.field_70170_p == null) {
			return false;
		}
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount))) {
			return false;
		}
		if (this.func_110143_aJ() <= 0.0F) {
			return false;
		}
		if (source.func_76347_k() && this.func_70644_a(fireResistance())) {
			return false;
		}
		this.field_70160_al = false;
		boolean fullHit = true;
		if ((float) this.field_70172_ad > (float) this.field_70771_an / 2.0F) {
			if (amount <= this.field_110153_bc) {
				return false;
			}
			this.func_70665_d(source, amount - this.field_110153_bc);
			this.field_110153_bc = amount;
			fullHit = false;
		} else {
			this.field_110153_bc = amount;
			this.field_70172_ad = this.field_70771_an;
			this.func_70665_d(source, amount);
		}
		if (fullHit) {
			this.field_70133_I = true;
			Entity attacker = source.func_76346_g();
			if (attacker != null) {
				double dx = attacker.field_70165_t - this.field_70165_t;
				double dz = attacker.field_70161_v - this.field_70161_v;
				while (dx * dx + dz * dz < 1.0E-4D) {
					dx = (Math.random() - Math.random()) * 0.01D;
					dz = (Math.random() - Math.random()) * 0.01D;
				}
				this.func_70653_a(attacker, 0.4F, dx, dz);
			}
		}
		if (this.func_110143_aJ() <= 0.0F) {
			this.func_70645_a(source);
		}
		return true;
	}

	private static Potion fireResistance() {
		return Potion.func_180142_b("fire_resistance");
	}

	/** damageEntity */
	protected void func_70665_d(DamageSource source, float amount) {
		if (this.func_180431_b(source)) {
			return;
		}
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(hurt)) {
			return;
		}
		amount = hurt.getAmount();
		if (amount <= 0.0F) {
			return;
		}
		amount = this.func_70655_b(source, amount);
		amount = this.func_70672_c(source, amount);
		float afterAbsorption = Math.max(amount - this.func_110139_bj(), 0.0F);
		this.setAbsorptionAmount(this.func_110139_bj() - (amount - afterAbsorption));
		if (afterAbsorption > 0.0F) {
			LivingDamageEvent damage = new LivingDamageEvent(this, source, afterAbsorption);
			if (MinecraftForge.EVENT_BUS.post(damage)) {
				return;
			}
			afterAbsorption = damage.getAmount();
			if (afterAbsorption > 0.0F) {
				this.func_70606_j(this.func_110143_aJ() - afterAbsorption);
			}
		}
	}

	/** applyArmorCalculations */
	protected float func_70655_b(DamageSource source, float damage) {
		if (!source.func_76363_c()) {
			damage = CombatRules.func_189427_a(damage, (float) this.func_70658_aO(),
					(float) this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e());
		}
		return damage;
	}

	/** applyPotionDamageCalculations: resistance takes 20% per level. */
	protected float func_70672_c(DamageSource source, float damage) {
		if (source.func_151517_h()) {
			return damage;
		}
		Potion resistance = Potion.func_180142_b("resistance");
		if (resistance != null && this.func_70644_a(resistance) && source != DamageSource.field_76380_i) {
			int level = (this.func_70660_b(resistance).func_76458_c() + 1) * 5;
			damage = Math.max(damage * (float) (25 - level) / 25.0F, 0.0F);
		}
		return damage;
	}

	/** onDeath */
	public void func_70645_a(DamageSource cause) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause))) {
			return;
		}
		if (this.func_110143_aJ() <= 0.0F) {
			this.deathTime = 1;
		}
	}

	/** knockBack */
	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
		LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, strength, xRatio, zRatio);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		strength = event.getStrength();
		xRatio = event.getRatioX();
		zRatio = event.getRatioZ();
		double resistance = this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e();
		if (this.field_70146_Z.nextDouble() >= resistance) {
			this.field_70160_al = true;
			double len = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
			this.field_70159_w /= 2.0D;
			this.field_70179_y /= 2.0D;
			this.field_70159_w -= xRatio / len * (double) strength;
			this.field_70179_y -= zRatio / len * (double) strength;
			if (this.field_70122_E) {
				this.field_70181_x /= 2.0D;
				this.field_70181_x += (double) strength;
				if (this.field_70181_x > 0.4D) {
					this.field_70181_x = 0.4D;
				}
			}
		}
	}

	/** fall */
	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
		LivingFallEvent event = new LivingFallEvent(this, distance, damageMultiplier);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		distance = event.getDistance();
		damageMultiplier = event.getDamageMultiplier();
		Potion jump = Potion.func_180142_b("jump_boost");
		float reduce = jump != null && this.func_70644_a(jump) ? (float) (this.func_70660_b(jump).func_76458_c() + 1) : 0.0F;
		int damage = (int) Math.ceil((distance - 3.0F - reduce) * damageMultiplier);
		if (damage > 0) {
			this.func_70097_a(DamageSource.field_76379_h, (float) damage);
		}
	}

	// ---------------------------------------------------------------- potions

	/** isPotionActive */
	public boolean func_70644_a(Potion potion) {
		return this.activePotionsMap.containsKey(potion);
	}

	/** getActivePotionEffect */
	public PotionEffect func_70660_b(Potion potion) {
		return this.activePotionsMap.get(potion);
	}

	/** getActivePotionEffects */
	public Collection<PotionEffect> func_70651_bq() {
		return this.activePotionsMap.values();
	}

	/** addPotionEffect */
	public void func_70690_d(PotionEffect effect) {
		if (effect == null) {
			return;
		}
		Potion potion = effect.func_188419_a();
		PotionEffect current = this.activePotionsMap.get(potion);
		if (current == null) {
			this.activePotionsMap.put(potion, effect);
			this.func_70670_a(effect);
		} else if (current.func_76452_a(effect)) {
			this.func_70695_b(current, true);
		}
	}

	/** removePotionEffect */
	public boolean func_184589_d(Potion potion) {
		PotionEffect effect = this.activePotionsMap.remove(potion);
		if (effect != null) {
			this.func_70688_c(effect);
			return true;
		}
		return false;
	}

	/** clearActivePotions */
	public boolean clearActivePotions() {
		if (this.field_70170_p != null && this.field_70170_p.field_72995_K) {
			return false;
		}
		boolean any = false;
		Iterator<PotionEffect> it = this.activePotionsMap.values().iterator();
		while (it.hasNext()) {
			PotionEffect effect = it.next();
			it.remove();
			this.func_70688_c(effect);
			any = true;
		}
		return any;
	}

	/** onNewPotionEffect */
	protected void func_70670_a(PotionEffect effect) {
		effect.func_188419_a().func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
	}

	/** onChangedPotionEffect */
	protected void func_70695_b(PotionEffect effect, boolean reapply) {
		if (reapply) {
			Potion potion = effect.func_188419_a();
			potion.func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
			potion.func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
		}
	}

	/** onFinishedPotionEffect */
	protected void func_70688_c(PotionEffect effect) {
		effect.func_188419_a().func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
	}

	/** updatePotionEffects: each effect ticks; the ones that ran out are removed. */
	protected void func_70679_bo() {
		List<Potion> potions = new ArrayList<Potion>(this.activePotionsMap.keySet());
		for (Potion potion : potions) {
			PotionEffect effect = this.activePotionsMap.get(potion);
			if (effect == null) {
				continue;
			}
			if (!effect.func_76455_a(this) && this.activePotionsMap.get(potion) == effect) {
				this.activePotionsMap.remove(potion);
				this.func_70688_c(effect);
			}
		}
	}

	// ---------------------------------------------------------------- hands and equipment

	/** getArmorInventoryList */
	public abstract Iterable<ItemStack> func_184193_aE();

	/** getItemStackFromSlot */
	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	/** setItemStackToSlot */
	public abstract void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack);

	/** getPrimaryHand */
	public abstract EnumHandSide func_184591_cq();

	/** getHeldItemMainhand */
	public ItemStack func_184614_ca() {
		return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	/** getHeldItemOffhand */
	public ItemStack func_184592_cb() {
		return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	/** getHeldItem */
	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? this.func_184614_ca() : this.func_184592_cb();
	}

	/** setHeldItem */
	public void func_184611_a(EnumHand hand, ItemStack stack) {
		this.setItemStackToSlot(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	/** setActiveHand: starts using the stack held in that hand for its use duration. */
	public void func_184598_c(EnumHand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (stack.func_190926_b() || this.isHandActive()) {
			return;
		}
		LivingEntityUseItemEvent.Start event = new LivingEntityUseItemEvent.Start(this, stack, stack.getMaxItemUseDuration());
		if (MinecraftForge.EVENT_BUS.post(event) || event.getDuration() <= 0) {
			return;
		}
		this.activeItemStack = stack;
		this.activeItemStackUseCount = event.getDuration();
		this.activeHand = hand;
	}

	/** isHandActive */
	public boolean isHandActive() {
		return this.activeHand != null;
	}

	/** getItemInUseCount */
	public int func_184605_cv() {
		return this.activeItemStackUseCount;
	}

	/** resetActiveHand */
	public void resetActiveHand() {
		this.activeHand = null;
		this.activeItemStack = ItemStack.field_190927_a;
		this.activeItemStackUseCount = 0;
	}

	/** stopActiveHand: the use is let go before its end. */
	public void stopActiveHand() {
		if (!this.activeItemStack.func_190926_b()
				&& !MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Stop(this, this.activeItemStack, this.func_184605_cv()))) {
			this.activeItemStack.onPlayerStoppedUsing(this.field_70170_p, this, this.func_184605_cv());
		}
		this.resetActiveHand();
	}

	/** updateActiveHand: counts the use down; at zero the item finishes being used. */
	protected void func_184608_ct() {
		if (!this.isHandActive()) {
			return;
		}
		ItemStack held = this.func_184586_b(this.activeHand);
		if (held != this.activeItemStack) {
			this.resetActiveHand();
			return;
		}
		LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, this.activeItemStack, this.activeItemStackUseCount);
		if (!MinecraftForge.EVENT_BUS.post(tick)) {
			this.activeItemStackUseCount = tick.getDuration();
		}
		if (--this.activeItemStackUseCount <= 0) {
			this.func_71036_o();
		}
	}

	/** onItemUseFinish */
	protected void func_71036_o() {
		if (this.activeItemStack.func_190926_b() || !this.isHandActive()) {
			return;
		}
		ItemStack used = this.activeItemStack.func_77946_l();
		ItemStack result = this.activeItemStack.onItemUseFinish(this.field_70170_p, this);
		LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, used, this.func_184605_cv(), result);
		MinecraftForge.EVENT_BUS.post(finish);
		EnumHand hand = this.activeHand;
		this.resetActiveHand();
		this.func_184611_a(hand, finish.getResultStack());
	}

	/** swingArm: the held item may take the swing for itself (Forge's onEntitySwing) */
	public void func_184609_a(EnumHand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && stack.func_77973_b().onEntitySwing(this, stack)) return;
		this.field_82175_bq = true;
		this.field_110158_av = -1;
		this.field_184622_au = hand;
	}

	// ---------------------------------------------------------------- movement

	/** setJumping */
	public void func_70637_d(boolean jumping) {
		this.isJumping = jumping;
	}

	/** isOnLadder: no ladders are modelled. */
	public boolean func_70617_f_() {
		return false;
	}

	/** isElytraFlying */
	public boolean func_184613_cA() {
		return false;
	}

	/** getTicksElytraFlying */
	public int func_184599_cB() {
		return this.ticksElytraFlying;
	}

	@Override
	public void func_70071_h_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
			return;
		}
		super.func_70071_h_();
		this.updateEquipmentModifiers();
		this.func_184608_ct();
		this.func_70636_d();
		if (this.field_82175_bq) {
			++this.field_110158_av;
			if (this.field_110158_av >= 6) {
				this.field_110158_av = 0;
				this.field_82175_bq = false;
			}
		}
		this.applySizeScale();
		this.field_70761_aq = this.field_70177_z;
		this.field_70758_at = this.field_70759_as;
		this.field_70759_as = this.field_70177_z;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (this.field_70172_ad > 0) {
			--this.field_70172_ad;
		}
		if (this.func_70089_S()) {
			Potion waterBreathing = Potion.func_180142_b("water_breathing");
			if (this.func_70055_a(Material.field_151586_h)) {
				if (waterBreathing == null || !this.func_70644_a(waterBreathing)) {
					this.func_70050_g(this.func_70086_ai() - 1);
					if (this.func_70086_ai() == -20) {
						this.func_70050_g(0);
						this.func_70097_a(DamageSource.field_76369_e, 2.0F);
					}
				}
			} else {
				this.func_70050_g(300);
			}
		}
		if (this.func_110143_aJ() <= 0.0F) {
			this.func_70609_aI();
		}
		this.func_70679_bo();
	}

	@Override
	protected void func_70076_C() {
		this.func_70097_a(DamageSource.field_76380_i, 4.0F);
	}

	/** What is held or worn gives its attribute modifiers; a stack that changes takes its old ones back. */
	private void updateEquipmentModifiers() {
		for (EntityEquipmentSlot slot : EntityEquipmentSlot.values()) {
			ItemStack previous = this.lastEquipment.get(slot);
			if (previous == null) {
				previous = ItemStack.field_190927_a;
			}
			ItemStack current = this.func_184582_a(slot);
			if (ItemStack.areItemStacksEqual(current, previous)) {
				continue;
			}
			if (!previous.func_190926_b()) {
				this.func_110140_aT().func_111148_a(previous.func_77973_b().getAttributeModifiers(slot, previous));
			}
			if (!current.func_190926_b()) {
				this.func_110140_aT().func_111147_b(current.func_77973_b().getAttributeModifiers(slot, current));
			}
			this.lastEquipment.put(slot, current.func_190926_b() ? ItemStack.field_190927_a : current.func_77946_l());
		}
	}

	/** ArtemisLib's part: the size follows the ENTITY_WIDTH / ENTITY_HEIGHT multipliers. */
	private void applySizeScale() {
		IAttributeInstance width = this.func_110148_a(ArtemisLibAttributes.ENTITY_WIDTH);
		IAttributeInstance height = this.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT);
		if (width == null || height == null) {
			return;
		}
		double w = width.func_111126_e();
		double h = height.func_111126_e();
		if (w != this.appliedWidthScale || h != this.appliedHeightScale) {
			if (this.unscaledWidth < 0.0F) {
				this.unscaledWidth = (float) (this.field_70130_N / this.appliedWidthScale);
				this.unscaledHeight = (float) (this.field_70131_O / this.appliedHeightScale);
			}
			this.func_70105_a((float) (this.unscaledWidth * w), (float) (this.unscaledHeight * h));
			this.appliedWidthScale = w;
			this.appliedHeightScale = h;
		}
	}

	/** onDeathUpdate: the body goes after 20 ticks (players stay until respawn). */
	protected void func_70609_aI() {
		++this.deathTime;
		if (this.deathTime >= 20) {
			this.func_70106_y();
		}
	}

	/** onLivingUpdate: motion moves the entity, then drag and gravity. */
	public void func_70636_d() {
		if (Math.abs(this.field_70159_w) < 0.003D) {
			this.field_70159_w = 0.0D;
		}
		if (Math.abs(this.field_70181_x) < 0.003D) {
			this.field_70181_x = 0.0D;
		}
		if (Math.abs(this.field_70179_y) < 0.003D) {
			this.field_70179_y = 0.0D;
		}
		if (this.isJumping && this.field_70122_E) {
			this.field_70181_x = 0.42D;
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
		}
		this.move(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70181_x -= 0.08D;
		this.field_70181_x *= 0.98D;
		this.field_70159_w *= 0.91D;
		this.field_70179_y *= 0.91D;
		if (this.func_184613_cA()) {
			++this.ticksElytraFlying;
		} else {
			this.ticksElytraFlying = 0;
		}
	}

	// ---------------------------------------------------------------- NBT

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74776_a("Health", this.func_110143_aJ());
		compound.func_74776_a("AbsorptionAmount", this.func_110139_bj());
		compound.setShort("HurtTime", (short) this.field_70172_ad);
		compound.func_74782_a("Attributes", this.writeAttributes());
		NBTTagList effects = new NBTTagList();
		for (PotionEffect effect : this.activePotionsMap.values()) {
			NBTTagCompound tag = effect.writeToNBT(new NBTTagCompound());
			if (tag != null) {
				effects.appendTag(tag);
			}
		}
		compound.func_74782_a("ActiveEffects", effects);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		if (compound.func_150297_b("Attributes", 9)) {
			this.readAttributes(compound.getTagList("Attributes", 10));
		}
		this.setAbsorptionAmount(compound.func_74760_g("AbsorptionAmount"));
		if (compound.func_150297_b("ActiveEffects", 9)) {
			NBTTagList effects = compound.getTagList("ActiveEffects", 10);
			for (int i = 0; i < effects.tagCount(); ++i) {
				PotionEffect effect = PotionEffect.readFromNBT(effects.getCompoundTagAt(i));
				if (effect != null) {
					this.activePotionsMap.put(effect.func_188419_a(), effect);
					this.func_70670_a(effect);
				}
			}
		}
		if (compound.func_150297_b("Health", 99)) {
			this.func_70606_j(compound.func_74760_g("Health"));
		}
		this.field_70172_ad = compound.getShort("HurtTime");
	}

	private NBTTagList writeAttributes() {
		NBTTagList list = new NBTTagList();
		for (IAttributeInstance instance : this.func_110140_aT().getAllAttributes()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Name", instance.getAttribute().func_111108_a());
			tag.func_74780_a("Base", instance.getBaseValue());
			NBTTagList modifiers = new NBTTagList();
			for (AttributeModifier modifier : instance.getModifiers()) {
				if (modifier.isSaved()) {
					NBTTagCompound m = new NBTTagCompound();
					m.func_74778_a("Name", modifier.getName());
					m.func_74780_a("Amount", modifier.func_111164_d());
					m.func_74768_a("Operation", modifier.getOperation());
					m.func_186854_a("UUID", modifier.func_111167_a());
					modifiers.appendTag(m);
				}
			}
			tag.func_74782_a("Modifiers", modifiers);
			list.appendTag(tag);
		}
		return list;
	}

	private void readAttributes(NBTTagList list) {
		for (int i = 0; i < list.tagCount(); ++i) {
			NBTTagCompound tag = list.getCompoundTagAt(i);
			IAttributeInstance instance = this.func_110140_aT().getAttributeInstanceByName(tag.func_74779_i("Name"));
			if (instance == null) {
				continue;
			}
			instance.func_111128_a(tag.func_74769_h("Base"));
			NBTTagList modifiers = tag.getTagList("Modifiers", 10);
			for (int j = 0; j < modifiers.tagCount(); ++j) {
				NBTTagCompound m = modifiers.getCompoundTagAt(j);
				UUID id = m.func_186857_a("UUID");
				AttributeModifier modifier = new AttributeModifier(id, m.func_74779_i("Name"), m.func_74769_h("Amount"),
						m.func_74762_e("Operation"));
				instance.func_188479_b(id);
				instance.func_111121_a(modifier);
			}
		}
	}
}

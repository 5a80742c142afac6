// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.artemis.artemislib.util.attributes.ArtemisLibAttributes;

import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.init.MobEffects;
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
	private EnumHand activeHand;
	private ItemStack activeItemStack = ItemStack.field_190927_a;
	private int activeItemStackUseCount;
	private final Map<EntityEquipmentSlot, ItemStack> lastEquipment = new LinkedHashMap<EntityEquipmentSlot, ItemStack>();
	private float unscaledWidth = -1.0F;
	private float unscaledHeight;
	private double appliedWidthScale = 1.0D;
	private double appliedHeightScale = 1.0D;
	private int swingTicks;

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

	public EntityLivingBase(World worldIn) {
		super(worldIn);
		this.applyEntityAttributes();
		this.health = this.func_110138_aP();
		this.field_70759_as = this.field_70177_z;
	}

	/** The attributes every living entity has (players add theirs). */
	protected void applyEntityAttributes() {
		AbstractAttributeMap map = this.func_110140_aT();
		map.registerAttribute(SharedMonsterAttributes.field_111267_a);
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
	public java.util.Random func_70681_au() {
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
		// Unlike Forge, no heal event is posted, so nothing can change or cancel the amount.
		if (current > 0.0F) {
			this.func_70606_j(current + amount);
		}
	}

	/** getAbsorptionAmount: extra health that hits take first. */
	public float func_110139_bj() {
		return this.absorptionAmount;
	}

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

	/**
	 * attackEntityFrom: Forge's attack, hurt and damage events around the hit; armour (unless the source bypasses it), the
	 * resistance effect (a fifth less a level, as the mod's PlayerKOEventRedirect counts it) and absorption take their part;
	 * the attacker pushes the entity back. For half its hurt time a hit entity takes no other hit.
	 */
	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// A hit within the first half of the hurt time is always refused here; Minecraft lets one
		// stronger than the last through for the difference.
		if (this.field_70170_p == null || MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this))
				|| this.func_110143_aJ() <= 0.0F || this.field_70172_ad > this.field_70771_an / 2) {
			return false;
		}
		this.field_70172_ad = this.field_70771_an;
		LivingHurtEvent hurt = new LivingHurtEvent(this, source, amount);
		if (!MinecraftForge.EVENT_BUS.post(hurt) && hurt.getAmount() > 0.0F) {
			float damage = hurt.getAmount();
			// Unlike Minecraft, worn armour takes no wear here, and protection enchantments lower
			// nothing after the resistance effect.
			if (!source.func_76363_c()) {
				damage = CombatRules.func_189427_a(damage, (float) this.func_70658_aO(),
						(float) this.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111126_e());
			}
			PotionEffect resistance = this.func_70660_b(MobEffects.field_76429_m);
			if (resistance != null && !source.func_151517_h() && source != DamageSource.field_76380_i) {
				damage *= Math.max(0.0F, 1.0F - 0.2F * (resistance.func_76458_c() + 1));
			}
			float absorbed = Math.min(damage, this.absorptionAmount);
			this.absorptionAmount -= absorbed;
			damage -= absorbed;
			if (damage > 0.0F) {
				LivingDamageEvent event = new LivingDamageEvent(this, source, damage);
				if (!MinecraftForge.EVENT_BUS.post(event)) {
					this.func_70606_j(this.func_110143_aJ() - event.getAmount());
				}
			}
		}
		this.field_70133_I = true;
		Entity attacker = source.func_76346_g();
		// With the attacker on the entity's spot there is no push here; Minecraft picks a small
		// random direction instead.
		if (attacker != null && (attacker.field_70165_t != this.field_70165_t || attacker.field_70161_v != this.field_70161_v)) {
			this.func_70653_a(attacker, 0.4F, attacker.field_70165_t - this.field_70165_t, attacker.field_70161_v - this.field_70161_v);
		}
		if (this.func_110143_aJ() <= 0.0F) {
			MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this));
		}
		return true;
	}

	/** knockBack: after Forge's event (which may change its strength), the entity is pushed away from the attacker. */
	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
		LivingKnockBackEvent event = new LivingKnockBackEvent(this, attacker, strength);
		if (MinecraftForge.EVENT_BUS.post(event)) {
			return;
		}
		// Unlike Forge's, this ignores knockback resistance and the event's ratios, keeps the old
		// motion instead of halving it, and gives no upward push on the ground.
		double len = Math.sqrt(xRatio * xRatio + zRatio * zRatio);
		this.field_70160_al = true;
		this.field_70159_w -= xRatio / len * event.getStrength();
		this.field_70179_y -= zRatio / len * event.getStrength();
	}

	/** Landing after a fall of more than 3 blocks hurts a point per block beyond (Forge's event may change or cancel it). */
	@Override
	protected void fall(float distance) {
		LivingFallEvent event = new LivingFallEvent(this, distance);
		if (!MinecraftForge.EVENT_BUS.post(event) && event.getDistance() > 3.0F) {
			// Jump boost and the event's damage multiplier do not lower or scale this damage, as
			// they do in Minecraft.
			this.func_70097_a(DamageSource.field_76379_h, (float) Math.ceil(event.getDistance() - 3.0F));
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

	/** addPotionEffect: the effect starts; one of that potion already there gives way to a higher level or a longer one. */
	public void func_70690_d(PotionEffect effect) {
		PotionEffect current = this.activePotionsMap.get(effect.func_188419_a());
		// Minecraft first refuses effects the entity cannot take, such as poison on the undead;
		// this stub takes any.
		if (current == null || effect.func_76458_c() > current.func_76458_c()
				|| effect.func_76458_c() == current.func_76458_c() && effect.func_76459_b() > current.func_76459_b()) {
			this.func_184589_d(effect.func_188419_a());
			this.activePotionsMap.put(effect.func_188419_a(), effect);
			effect.func_188419_a().applyModifiers(this, effect.func_76458_c());
		}
	}

	/** removePotionEffect */
	public boolean func_184589_d(Potion potion) {
		PotionEffect effect = this.activePotionsMap.remove(potion);
		if (effect != null) {
			potion.removeModifiers(this, effect.func_76458_c());
		}
		return effect != null;
	}

	public void clearActivePotions() {
		for (Potion potion : new ArrayList<Potion>(this.activePotionsMap.keySet())) {
			this.func_184589_d(potion);
		}
	}

	// ---------------------------------------------------------------- hands and equipment

	/** getArmorInventoryList */
	public abstract Iterable<ItemStack> func_184193_aE();

	/** getItemStackFromSlot */
	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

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

	/** Whether a held stack is being used (eaten, drunk, drawn...). */
	public boolean isHandActive() {
		return this.activeHand != null;
	}

	public void resetActiveHand() {
		this.activeHand = null;
		this.activeItemStack = ItemStack.field_190927_a;
		this.activeItemStackUseCount = 0;
	}

	/** The use is let go before its end (a bow released): the item hears how long was left. */
	public void stopActiveHand() {
		if (!this.activeItemStack.func_190926_b() && !MinecraftForge.EVENT_BUS
				.post(new LivingEntityUseItemEvent.Stop(this, this.activeItemStack, this.activeItemStackUseCount))) {
			this.activeItemStack.onPlayerStoppedUsing(this.field_70170_p, this, this.activeItemStackUseCount);
		}
		this.resetActiveHand();
	}

	/** Counts the use down; at zero the item finishes being used and what it gives back takes the hand. */
	private void updateActiveHand() {
		if (!this.isHandActive()) {
			return;
		}
		if (this.func_184586_b(this.activeHand) != this.activeItemStack) {
			this.resetActiveHand();
			return;
		}
		LivingEntityUseItemEvent.Tick tick = new LivingEntityUseItemEvent.Tick(this, this.activeItemStack, this.activeItemStackUseCount);
		if (!MinecraftForge.EVENT_BUS.post(tick)) {
			this.activeItemStackUseCount = tick.getDuration();
		}
		// Forge's per-tick item use hook is not called here.
		if (--this.activeItemStackUseCount > 0) {
			return;
		}
		ItemStack used = this.activeItemStack.func_77946_l();
		ItemStack result = this.activeItemStack.onItemUseFinish(this.field_70170_p, this);
		LivingEntityUseItemEvent.Finish finish = new LivingEntityUseItemEvent.Finish(this, used, 0, result);
		MinecraftForge.EVENT_BUS.post(finish);
		EnumHand hand = this.activeHand;
		this.resetActiveHand();
		this.func_184611_a(hand, finish.getResultStack());
	}

	/** swingArm: the held item may take the swing for itself (Forge's onEntitySwing) */
	public void func_184609_a(EnumHand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && stack.func_77973_b().onEntitySwing(this, stack)) return;
		// Unlike Minecraft, a swing in progress restarts here even before its halfway point.
		this.field_82175_bq = true;
		this.swingTicks = 0;
		this.field_184622_au = hand;
	}

	// ---------------------------------------------------------------- movement and ticks

	/** setJumping */
	public void func_70637_d(boolean jumping) {
		this.isJumping = jumping;
	}

	/** isOnLadder: no ladders are modelled. */
	public boolean func_70617_f_() {
		return false;
	}

	/** isElytraFlying: no elytra is modelled. */
	public boolean func_184613_cA() {
		return false;
	}

	/** getTicksElytraFlying */
	public int func_184599_cB() {
		return 0;
	}

	/**
	 * onUpdate: Forge's update event, the entity's own tick, hurt time, air (one less each tick with the head under water),
	 * effects, what is worn and held, the item in use, movement (motion, a jump from the ground, gravity and drag), the
	 * swing, ArtemisLib's size.
	 */
	@Override
	public void func_70071_h_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) {
			return;
		}
		super.func_70071_h_();
		if (this.field_70172_ad > 0) {
			--this.field_70172_ad;
		}
		// Unlike Minecraft, air stops at zero with no drowning damage, and water breathing or
		// respiration do not slow its loss.
		this.func_70050_g(this.func_70055_a(Material.field_151586_h) ? Math.max(this.func_70086_ai() - 1, 0) : 300);
		for (PotionEffect effect : new ArrayList<PotionEffect>(this.activePotionsMap.values())) {
			if (!effect.func_76455_a(this) && this.activePotionsMap.get(effect.func_188419_a()) == effect) {
				this.func_184589_d(effect.func_188419_a());
			}
		}
		this.updateEquipmentModifiers();
		this.updateActiveHand();
		if (this.isJumping && this.field_70122_E) {
			// Minecraft adds jump boost, a forward push when sprinting and a ten-tick wait between
			// jumps, none of which happen here.
			this.field_70181_x = 0.42D;
			MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
		}
		// This tick reads no movement input fields and lacks Minecraft's block slipperiness and
		// water and lava movement.
		this.move(this.field_70159_w, this.field_70181_x, this.field_70179_y);
		this.field_70181_x = (this.field_70181_x - 0.08D) * 0.98D;
		this.field_70159_w *= 0.91D;
		this.field_70179_y *= 0.91D;
		// The swing always lasts six ticks here; Minecraft shortens it with haste and lengthens it
		// with mining fatigue.
		if (this.field_82175_bq && ++this.swingTicks >= 6) {
			this.field_82175_bq = false;
		}
		this.applySizeScale();
		this.field_70761_aq = this.field_70177_z;
		this.field_70758_at = this.field_70759_as;
		this.field_70759_as = this.field_70177_z;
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
			// Forge posts an equipment change event for each changed slot; this stub does not.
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
		double w = this.func_110148_a(ArtemisLibAttributes.ENTITY_WIDTH).func_111126_e();
		double h = this.func_110148_a(ArtemisLibAttributes.ENTITY_HEIGHT).func_111126_e();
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

	// ---------------------------------------------------------------- NBT

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.func_74776_a("Health", this.func_110143_aJ());
		compound.func_74776_a("AbsorptionAmount", this.func_110139_bj());
		// Minecraft takes the worn and held items' modifiers off before writing the attributes and
		// puts them back after; this stub does not.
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
					// Minecraft only stores a loaded effect without applying its attribute
					// modifiers; this stub applies them.
					effect.func_188419_a().applyModifiers(this, effect.func_76458_c());
				}
			}
		}
		if (compound.func_150297_b("Health", 99)) {
			this.func_70606_j(compound.func_74760_g("Health"));
		}
	}

	/** Each attribute's base and saved modifiers. */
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
				// Minecraft first removes a modifier with the same UUID from the instance; this
				// stub does not.
				instance.func_111121_a(new AttributeModifier(id, m.func_74779_i("Name"), m.func_74769_h("Amount"), m.func_74762_e("Operation")));
			}
		}
	}
}

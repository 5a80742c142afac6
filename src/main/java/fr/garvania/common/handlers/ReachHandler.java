package fr.garvania.common.handlers;

import fr.garvania.common.capability.mpdata.IGarvaNiaData;
import fr.garvania.common.capability.mpdata.GarvaNiaDataStorage;
import fr.garvania.common.items.weapons.IReachWeapon;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.MouseEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@Mod.EventBusSubscriber(modid = "garvania")
public class ReachHandler {

    // Portées de base
    public static final double BASE_SURVIVAL_REACH = 3.0;
    public static final double BASE_CREATIVE_REACH = 6.0;

    // Portées spécifiques par race/mode
    private static final double CREATIVE_REACH = 5.0;
    private static final double GIANT_REACH = 4.75;
    private static final double TONTATTA_REACH = 2.5;
    private static final double DEFAULT_SURVIVAL_REACH = 3.0;

    private static final double MINIMUM_REACH = 1.0;

	/**
	 * Calcule la portée effective du joueur : portée de base (mode de jeu et race)
	 * plus le bonus de l'arme tenue.
	 *
	 * @param player Le joueur.
	 * @param heldStack L'ItemStack tenu par le joueur.
	 * @return La portée finale calculée (minimum MINIMUM_REACH).
	 */
	public static double getEffectiveReach(EntityPlayer player, ItemStack heldStack) {
		double baseReach;

		// 1. Définir la portée de base (Survie ou Créatif)
		if (player.func_184812_l_()) {
			baseReach = CREATIVE_REACH;
		} else {
			baseReach = DEFAULT_SURVIVAL_REACH;

			// 2. Appliquer la portée de BASE spécifique à la race (si applicable)
			// Ces valeurs définissent la portée de base de chaque race.
			IGarvaNiaData capability = player.getCapability(GarvaNiaDataStorage.MP_DATA_CAPABILITY, null);
			if (capability != null) {
				int raceId = capability.getRaceID();
				// Only race ids 4 and 5 change the base. Any other id, or a missing capability,
				// keeps DEFAULT_SURVIVAL_REACH.
				switch (raceId) {
				case 4: // #OneGiant
					baseReach = GIANT_REACH;
					break;
				case 5: // #Tontatta
					baseReach = TONTATTA_REACH;
					break;
				default:
					// Race standard ou inconnue, garde la portée de survie
					// (déjà initialisée)
					break;
				}
			}
		}

		// 3. Calculer et ajouter l'extension due à l'arme tenue
		float currentItemExtension = 0.0f;
		// Empty stacks are rejected before the item is read. Only items implementing IReachWeapon
		// add reach.
		boolean canCalculateHeldReach = !heldStack.func_190926_b() && heldStack.func_77973_b() instanceof IReachWeapon;
		if (canCalculateHeldReach) {
			IReachWeapon reachWeapon = (IReachWeapon) heldStack.func_77973_b();
			// The weapon's reach is narrowed to float before being added to a double base.
			currentItemExtension = (float) reachWeapon.getReach(heldStack, player);
		}

		// 4. Calcul final (Portée Base + Extension Arme)
		double finalReach = baseReach + currentItemExtension;

		// 5. Appliquer la portée minimale
		return Math.max(MINIMUM_REACH, finalReach);
	}


	@SubscribeEvent
	public static void onAttackEntity(AttackEntityEvent event) {
		EntityPlayer player = event.getEntityPlayer();
		Entity target = event.getTarget();

		// The reach check runs only when the world is not remote, so the client-side extended
		// attack below is still bounded here.
		if (target != null && !player.field_70170_p.field_72995_K) {
			ItemStack heldStack = player.func_184614_ca();
			double effectiveReach = getEffectiveReach(player, heldStack); // Utilise la portée calculée
			double reachSq = effectiveReach * effectiveReach;
			// The target box is grown by its collision border, the same box rayTraceEntity tests,
			// so both sides measure against one shape.
			AxisAlignedBB targetBox = target.func_174813_aQ().func_186662_g(target.func_70111_Y());
			Vec3d eyePos = player.func_174824_e(1.0F);
			// Per-axis gap from the eye to the target's box, zero on any axis where the eye lies
			// within the box's span, so distanceSq is the squared distance to the nearest point of
			// the box. Example: eye 4.0 past the box's max x and level in y and z gives distanceSq
			// 16.0.
			double dx = Math.max(0.0D, Math.max(targetBox.field_72340_a - eyePos.field_72450_a, eyePos.field_72450_a - targetBox.field_72336_d));
			double dy = Math.max(0.0D, Math.max(targetBox.field_72338_b - eyePos.field_72448_b, eyePos.field_72448_b - targetBox.field_72337_e));
			double dz = Math.max(0.0D, Math.max(targetBox.field_72339_c - eyePos.field_72449_c, eyePos.field_72449_c - targetBox.field_72334_f));
			double distanceSq = dx * dx + dy * dy + dz * dz;

			double tolerance = 0.1;

			player.func_174791_d().func_72436_e(target.func_174791_d().func_178787_e(target.func_70040_Z()));

			// The tolerance is added to the squared reach, not to the reach. With reach 3.0 the
			// limit is 9.1, about 3.017 blocks. A reach of 4.75 gives a limit of 22.66.
			if (distanceSq > reachSq + tolerance) {
				event.setCanceled(true);
			}
		}
	}


	@SideOnly(Side.CLIENT)
	@SubscribeEvent
	public static void onMouseEvent(MouseEvent event) {
		// Acts only on the press of button 0, not its release.
		if (event.getButton() == 0 && event.isButtonstate()) {

			Minecraft mc = Minecraft.func_71410_x();
			EntityPlayer player = mc.field_71439_g;
			if (player == null || mc.field_71441_e == null || mc.field_71442_b == null) {
				return;
			}


			ItemStack heldStack = player.func_184614_ca();
			double effectiveReach = getEffectiveReach(player, heldStack); // Utilise la portée calculée
			double vanillaReach = mc.field_71442_b.func_78758_h() ? 5.0D : 3.0D;

			// The custom trace runs only when the computed reach is above the threshold chosen
			// just above. Otherwise the click is left entirely to vanilla.
			if (effectiveReach > vanillaReach) {
				RayTraceResult customMouseOver = rayTraceEntity(player, effectiveReach);

				// Vérifie si on a touché une entité avec la portée étendue
				if (customMouseOver != null && customMouseOver.field_72313_a == RayTraceResult.Type.ENTITY && customMouseOver.field_72308_g != null) {
					Entity targetEntity = customMouseOver.field_72308_g;
					// Vérifie si le Raytrace vanilla n'avait pas déjà trouvé cette même entité
					// (évite double attaque si la cible est à portée vanilla mais que l'event a quand même été déclenché)
					boolean vanillaMissedOrDifferent = mc.field_71476_x == null
							|| mc.field_71476_x.field_72313_a != RayTraceResult.Type.ENTITY
							|| mc.field_71476_x.field_72308_g != targetEntity;

					// The attack is sent only when vanilla's current target is a different entity
					// or no entity. The event is then canceled so vanilla does not act on the same
					// click.
					if (vanillaMissedOrDifferent) {
						// Envoie l'attaque au serveur en utilisant l'entité trouvée
						mc.field_71442_b.func_78764_a(player, targetEntity);
						player.func_184609_a(EnumHand.MAIN_HAND); // Animation visuelle côté client

						// Annule l'événement MouseEvent pour empêcher le jeu d'attaquer en plus
						// et aussi pour empêcher le code vanilla de casser le bloc si on cible le vide.
						event.setCanceled(true);
					}
				}
				// Si customMouseOver est MISS ou BLOCK, ou si l'entité était la même que vanilla, on ne fait rien ici.
				// Le code vanilla suivra sa logique normale.
			}
			// Si effectiveReach <= vanillaReach, on ne fait rien, l'attaque vanilla normale aura lieu.
		}
	}

	@SideOnly(Side.CLIENT)
	private static RayTraceResult rayTraceEntity(EntityPlayer player, double reach)
	{
		Entity pointedEntity = null;
		RayTraceResult resultRayTrace = null;

		Minecraft mc = Minecraft.func_71410_x();
		Vec3d eyePosition = player.func_174824_e(1.0F);
		Vec3d lookVector = player.func_70676_i(1.0F);
		Vec3d reachVector = eyePosition.func_178787_e(new Vec3d(lookVector.field_72450_a * reach, lookVector.field_72448_b * reach, lookVector.field_72449_c * reach));

		double closestEntityDistSq = reach * reach; // Utiliser le carré de la distance
		// A block hit shortens the search distance to the block, so entities behind it cannot be
		// selected.
		RayTraceResult blockHit = mc.field_71441_e.func_72933_a(eyePosition, reachVector);
		if (blockHit != null) {
			closestEntityDistSq = eyePosition.func_72436_e(blockHit.field_72307_f);
		}
		float boxExpand = 1.0F; // Taille de la boîte de recherche autour du chemin du rayon

		// Boîte englobante pour la recherche initiale des entités
		AxisAlignedBB searchBox = player.func_174813_aQ()
				.func_72321_a(lookVector.field_72450_a * reach, lookVector.field_72448_b * reach, lookVector.field_72449_c * reach)
				.func_72314_b(boxExpand, boxExpand, boxExpand);

		// Obtient les entités potentielles dans la boîte de recherche
		// IMPORTANT: Utilisez l'entité affichée comme référence si on regarde à travers
		Entity viewEntity = mc.func_175606_aa() == null ? player : mc.func_175606_aa();
		// The view entity is excluded from the candidates. The predicate also drops null entries
		// and entities for which func_70067_L is false.
		List<Entity> potentialTargets = mc.field_71441_e.func_175674_a(viewEntity, searchBox,
				entity -> entity != null && entity.func_70067_L());


		// Parcourt les entités trouvées pour voir si le rayon les intersecte
		for (Entity entity : potentialTargets) {
			AxisAlignedBB entityBox = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y());
			RayTraceResult interceptResult = entityBox.func_72327_a(eyePosition, reachVector);

			// An entity whose box contains the eye is taken at distance 0 with the eye as the hit
			// point.
			if (entityBox.func_72318_a(eyePosition)) { // L'entité est exactement au point d'observation
				if (closestEntityDistSq >= 0.0D) { // Toujours vrai, priorité
					pointedEntity = entity;
					resultRayTrace = new RayTraceResult(entity, eyePosition); // Hit à la position des yeux
					closestEntityDistSq = 0.0D; // Distance nulle
				}
			} else if (interceptResult != null) {
				Vec3d hitPoint = interceptResult.field_72307_f;
				double distSq = eyePosition.func_72436_e(hitPoint);

				// Est-ce l'entité la plus proche touchée jusqu'ici ? (ou la première si distance actuelle est 0)
				if (distSq < closestEntityDistSq || closestEntityDistSq == 0.0D) {
					// Gère le cas où une entité est derrière celle immédiatement pointée,
					// mais plus proche que d'autres entités précédemment trouvées à distance > 0.
					// Ex: Joueur à 0,0 tire vers 10,0. Zombie à (5,0). Autre à (8,0).
					// On doit prendre le zombie.
					// S'il y a un bloc devant les entités, elles sont écartées par la distance du bloc.
					if (entity == mc.func_175606_aa() && mc.field_71474_y.field_74320_O <= 0) {
						// Aucun traitement particulier pour l'entité de vue en première personne
					}


					pointedEntity = entity;
					resultRayTrace = new RayTraceResult(entity, hitPoint);
					closestEntityDistSq = distSq;
				}
			}
		}
		// Retourne le résultat trouvé (null si aucune entité n'a été touchée).
		return resultRayTrace;
	}

	/**
	 * Crée un RayTraceResult de type MISS à une position donnée.
	 *
	 * @param original Le RayTraceResult d'origine (pour extraire la position).
	 * @return Un nouvel objet RayTraceResult de type MISS.
	 */
	@SideOnly(Side.CLIENT)
	private static RayTraceResult createMissRayTrace(@Nullable RayTraceResult original) {
		// With a null original, the player must exist: the miss sits at its eye position, facing
		// UP, in the block containing that point.
		Vec3d missPos = original != null ? original.field_72307_f : Minecraft.func_71410_x().field_71439_g.func_174824_e(1.0F);
		EnumFacing side = original != null ? original.field_178784_b : EnumFacing.UP; // Ou DOWN, peu importe pour un miss
		BlockPos blockPos = original != null ? original.func_178782_a() : new BlockPos(missPos); // Utilise la position du hit même si c'est un miss

		// Constructeur pour MISS
		return new RayTraceResult(RayTraceResult.Type.MISS, missPos, side, blockPos);
	}


	@Nullable
	@SideOnly(Side.CLIENT)
	private static Entity findExtendedMouseOverEntity(EntityPlayer player, double range)
	{
		Minecraft mc = Minecraft.func_71410_x();
		Entity pointedEntity = null;

		// Positions here are interpolated with the partial tick from func_184121_ak, whereas
		// rayTraceEntity uses 1.0F.
		Vec3d eyePos = player.func_174824_e(mc.func_184121_ak());
		Vec3d lookVec = player.func_70676_i(mc.func_184121_ak());
		Vec3d lookEnd = eyePos.func_178787_e(lookVec.func_186678_a(range));

		// Unlike rayTraceEntity, no block trace limits this search.
		double closestEntityDist = range * range; // Utilise la distance au carré

		// Crée une boîte englobante qui s'étend dans la direction du regard
		AxisAlignedBB searchBox = player.func_174813_aQ().func_72321_a(lookVec.field_72450_a * range, lookVec.field_72448_b * range, lookVec.field_72449_c * range).func_72314_b(1.0D, 1.0D, 1.0D); // ajoute une marge de sécurité

		List<Entity> list = mc.field_71441_e.func_175674_a(player, searchBox,
				(entity) -> entity != null && entity.func_70067_L());

		for (Entity entity : list)
		{
			AxisAlignedBB entityBB = entity.func_174813_aQ().func_186662_g(entity.func_70111_Y()); // Ajoute la bordure de collision
			RayTraceResult intercept = entityBB.func_72327_a(eyePos, lookEnd);

			if (entityBB.func_72318_a(eyePos)) // L'entité est déjà sur la position des yeux
			{
				if (closestEntityDist >= 0.0D)
				{
					pointedEntity = entity;
					closestEntityDist = 0.0D;
				}
			}
			else if (intercept != null)
			{
				double distSq = eyePos.func_72436_e(intercept.field_72307_f);

				// Ignore les entités plus éloignées et celles invisibles pour le joueur
				if ((distSq < closestEntityDist || closestEntityDist == 0.0D) && !entity.func_98034_c(player))
				{
					pointedEntity = entity;
					closestEntityDist = distSq;
				}
			}
		}

		return pointedEntity;
	}
	}
